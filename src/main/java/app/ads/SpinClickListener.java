package app.ads;

import android.view.View;

import pelletix.com.surpriseeggsboys.MainActivity;
import rubikstudio.library.LuckyWheelView;

/**
 * Spins the wheel to a random one of its items.
 */
public class SpinClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final LuckyWheelActivity luckyWheel;
    public final LuckyWheelView luckyWheelView;

    public SpinClickListener(MainActivity activity, LuckyWheelActivity luckyWheel, LuckyWheelView luckyWheelView) {
        this.activity = activity;
        this.luckyWheel = luckyWheel;
        this.luckyWheelView = luckyWheelView;
    }

    @Override
    public void onClick(View v) {
        luckyWheelView.startLuckyWheelWithTargetIndex(activity.random.nextInt(luckyWheel.wheelItems.size()));
    }
}
