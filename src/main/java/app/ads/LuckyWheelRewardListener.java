package app.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.related.DebugLog;
import pelletix.com.surpriseeggsboys.MainActivity;
import pelletix.com.surpriseeggsboys.R;

import rubikstudio.library.LuckyWheelView;

/**
 * When the user earns the reward, builds a lucky wheel of twelve egg entries and shows it in a
 * full-screen popup.
 */
public class LuckyWheelRewardListener implements OnUserEarnedRewardListener {

    public final MainActivity activity;

    public LuckyWheelRewardListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        MainActivity activity = this.activity;
        String token = "waterfall";
        // The layout is inflated with no parent, so the PopupWindow below sets its size.
        LayoutInflater layoutInflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.lucky_wheel, null);
        LuckyWheelView luckyWheelView = popupView.findViewById(R.id.luckyWheel);
        // One spawner is shared by the wheel, the spin listener and the result listener, so all
        // three work on the same item list.
        LuckyWheelActivity spawner = new LuckyWheelActivity();
        // Each wheel item gets its label, icon and background color before it is added
        h.a.b.a_2 newPet = new h.a.b.a_2();
        newPet.a = "Animal";
        newPet.b = R.drawable.animal_egg;
        // Colors are opaque ARGB values (alpha FF). The first nine entries cycle through three
        // shades; the last three all use 0xFFFFE0B2.
        newPet.c = 0xFFFFF3E0;
        spawner.wheelItems.add(newPet);
        newPet = new h.a.b.a_2();
        newPet.a = "Autobot";
        newPet.b = R.drawable.autobot_egg;
        newPet.c = 0xFFFFE0B2;
        spawner.wheelItems.add(newPet);
        newPet = new h.a.b.a_2();
        newPet.a = "Gift";
        newPet.b = R.drawable.gift_egg;
        newPet.c = 0xFFFFCC80;
        spawner.wheelItems.add(newPet);
        newPet = new h.a.b.a_2();
        newPet.a = "Bike";
        newPet.b = R.drawable.bike_egg;
        newPet.c = 0xFFFFF3E0;
        spawner.wheelItems.add(newPet);
        newPet = new h.a.b.a_2();
        newPet.a = "Dino";
        newPet.b = R.drawable.dino_egg;
        newPet.c = 0xFFFFE0B2;
        spawner.wheelItems.add(newPet);
        newPet = new h.a.b.a_2();
        newPet.a = "Formula";
        newPet.b = R.drawable.formula_egg;
        newPet.c = 0xFFFFCC80;
        spawner.wheelItems.add(newPet);
        newPet = new h.a.b.a_2();
        newPet.a = "Monster";
        newPet.b = R.drawable.monster_egg;
        newPet.c = 0xFFFFF3E0;
        spawner.wheelItems.add(newPet);
        newPet = new h.a.b.a_2();
        newPet.a = "Overhaulin";
        newPet.b = R.drawable.overhaulin_egg;
        newPet.c = 0xFFFFE0B2;
        spawner.wheelItems.add(newPet);
        newPet = new h.a.b.a_2();
        newPet.a = "Police";
        newPet.b = R.drawable.police_egg;
        newPet.c = 0xFFFFCC80;
        spawner.wheelItems.add(newPet);
        newPet = new h.a.b.a_2();
        newPet.a = "Kinder";
        newPet.b = R.drawable.kinder_egg;
        newPet.c = 0xFFFFE0B2;
        spawner.wheelItems.add(newPet);
        newPet = new h.a.b.a_2();
        newPet.a = "RaceCar";
        newPet.b = R.drawable.racecar_egg;
        newPet.c = 0xFFFFE0B2;
        spawner.wheelItems.add(newPet);
        newPet = new h.a.b.a_2();
        newPet.a = "Turtle";
        newPet.b = R.drawable.turtle_egg;
        newPet.c = 0xFFFFE0B2;
        spawner.wheelItems.add(newPet);
        // The list is passed to the wheel only after all twelve entries are added, in this order.
        luckyWheelView.setData(spawner.wheelItems);
        luckyWheelView.setRound(3);

        // MATCH_PARENT in both directions makes the popup cover the whole window.
        PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        ImageButton spinButton = popupView.findViewById(R.id.btnSpinWhell);
        spinButton.setOnClickListener(new SpinClickListener(activity, spawner, luckyWheelView));
        // The popup is created before this listener so that the listener can be given the window.
        luckyWheelView.setLuckyRoundItemSelectedListener(new WheelResultListener(activity, spawner, popupWindow));
        // eggButton serves only as the anchor for the window token. The popup is centred
        // vertically with no offset.
        popupWindow.showAtLocation((View) activity.findViewById(R.id.eggButton), Gravity.CENTER_VERTICAL, 0, 0);
        String lifeCycleToken = token;
        String message = "RewardedInterstitialAd onUserEarnedReward  spin whee";
        DebugLog.log(lifeCycleToken, message);
    }
}
