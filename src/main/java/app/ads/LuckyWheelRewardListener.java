/*
 * When a rewarded ad grants its reward, builds a spin wheel of twelve egg items and shows it in a
 * full-screen popup. The wheel view, the spin button's SpinClickListener and the wheel's
 * WheelResultListener all receive the same LuckyWheelActivity. The result listener also gets the
 * popup.
 */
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
import rubikstudio.library.model.LuckyItem;

public class LuckyWheelRewardListener implements OnUserEarnedRewardListener {

    public final MainActivity activity;

    public LuckyWheelRewardListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // The layout is inflated with a null root, so the XML root's layout params are not
        // applied, and the popup's MATCH_PARENT size sets the area instead.
        LayoutInflater layoutInflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.lucky_wheel, null);
        LuckyWheelView luckyWheelView = popupView.findViewById(R.id.luckyWheel);
        // One LuckyWheelActivity is shared by the wheel, the spin listener and the result
        // listener, so all three work on the same item list.
        LuckyWheelActivity luckyWheel = new LuckyWheelActivity();
        // Each wheel item gets its label, icon and background color before it is added
        LuckyItem item = new LuckyItem();
        item.topText = "Animal";
        item.icon = R.drawable.animal_egg;
        // Colors are ARGB ints with alpha 0xFF, so every slot is fully opaque. The first nine
        // slots cycle through three shades, and the last three share one shade.
        item.color = 0xFFFFF3E0;
        luckyWheel.wheelItems.add(item);
        // A fresh LuckyItem is made for each slot, because reusing one object would leave every
        // list entry holding the last label, icon and color set.
        item = new LuckyItem();
        item.topText = "Autobot";
        item.icon = R.drawable.autobot_egg;
        item.color = 0xFFFFE0B2;
        luckyWheel.wheelItems.add(item);
        item = new LuckyItem();
        item.topText = "Gift";
        item.icon = R.drawable.gift_egg;
        item.color = 0xFFFFCC80;
        luckyWheel.wheelItems.add(item);
        item = new LuckyItem();
        item.topText = "Bike";
        item.icon = R.drawable.bike_egg;
        item.color = 0xFFFFF3E0;
        luckyWheel.wheelItems.add(item);
        item = new LuckyItem();
        item.topText = "Dino";
        item.icon = R.drawable.dino_egg;
        item.color = 0xFFFFE0B2;
        luckyWheel.wheelItems.add(item);
        item = new LuckyItem();
        item.topText = "Formula";
        item.icon = R.drawable.formula_egg;
        item.color = 0xFFFFCC80;
        luckyWheel.wheelItems.add(item);
        item = new LuckyItem();
        item.topText = "Monster";
        item.icon = R.drawable.monster_egg;
        item.color = 0xFFFFF3E0;
        luckyWheel.wheelItems.add(item);
        item = new LuckyItem();
        item.topText = "Overhaulin";
        item.icon = R.drawable.overhaulin_egg;
        item.color = 0xFFFFE0B2;
        luckyWheel.wheelItems.add(item);
        item = new LuckyItem();
        item.topText = "Police";
        item.icon = R.drawable.police_egg;
        item.color = 0xFFFFCC80;
        luckyWheel.wheelItems.add(item);
        item = new LuckyItem();
        item.topText = "Kinder";
        item.icon = R.drawable.kinder_egg;
        item.color = 0xFFFFE0B2;
        luckyWheel.wheelItems.add(item);
        item = new LuckyItem();
        item.topText = "RaceCar";
        item.icon = R.drawable.racecar_egg;
        item.color = 0xFFFFE0B2;
        luckyWheel.wheelItems.add(item);
        item = new LuckyItem();
        item.topText = "Turtle";
        item.icon = R.drawable.turtle_egg;
        item.color = 0xFFFFE0B2;
        luckyWheel.wheelItems.add(item);
        // The order of the adds above is the slot order of the list passed to setData, which is
        // the same list the spin and result listeners hold.
        luckyWheelView.setData(luckyWheel.wheelItems);
        luckyWheelView.setRound(3);

        // The popup has to exist before WheelResultListener is built, since that listener is given
        // it.
        PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        ImageButton spinButton = popupView.findViewById(R.id.btnSpinWhell);
        spinButton.setOnClickListener(new SpinClickListener(activity, luckyWheel, luckyWheelView));
        luckyWheelView.setLuckyRoundItemSelectedListener(new WheelResultListener(activity, luckyWheel, popupWindow));
        // The egg button only supplies the window token; the popup itself is placed at the
        // vertical center with no offset.
        popupWindow.showAtLocation((View) activity.findViewById(R.id.eggButton), Gravity.CENTER_VERTICAL, 0, 0);
        // The log line is written only after the popup has been shown.
        DebugLog.log("waterfall", "RewardedInterstitialAd onUserEarnedReward  spin whee");
    }
}
