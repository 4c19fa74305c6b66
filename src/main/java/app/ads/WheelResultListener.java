package app.ads;

import android.view.View;
import android.widget.PopupWindow;

import pelletix.com.surpriseeggsboys.EggTypes;
import pelletix.com.surpriseeggsboys.MainActivity;
import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

/**
 * When the wheel stops, turns the game's spin button into an egg of the chosen item (tag "23"),
 * sets spinEggType to that item's type and closes the wheel.
 */
public class WheelResultListener implements LuckyWheelView.LuckyRoundItemSelectedListener {

    public final MainActivity activity;
    public final LuckyWheelActivity luckyWheel;
    public final PopupWindow window;

    public WheelResultListener(MainActivity activity, LuckyWheelActivity luckyWheel, PopupWindow window) {
        this.activity = activity;
        this.luckyWheel = luckyWheel;
        this.window = window;
    }

    @Override
    public void LuckyRoundItemSelected(int index) {
        LuckyItem item = luckyWheel.wheelItems.get(index);
        for (int type = 1; type <= 15; type++) {
            if (EggTypes.nameOf(type).equals(item.topText)) {
                activity.spinEggType = type;
            }
        }
        activity.spinButton.setVisibility(View.VISIBLE);
        activity.spinButton.clearAnimation();
        activity.spinButton.setTag("23");
        activity.spinButton.setImageResource(item.icon);
        window.dismiss();
    }
}
