/*
 * Gives the earned reward by turning the activity's gift button into a visible egg. Its animation
 * is stopped, its background removed, its tag set to "21" and its image taken from
 * eggDrawableForType(15). It then logs the reward under the "waterfall" tag.
 */
package app.ads;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.related.DebugLog;
import pelletix.com.surpriseeggsboys.MainActivity;

public class RewardedVideoListener implements OnUserEarnedRewardListener {

    public final MainActivity activity;

    public RewardedVideoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        activity.giftButton.setVisibility(View.VISIBLE);
        activity.giftButton.clearAnimation();
        // A resource id of 0 removes the background, leaving only the egg image.
        activity.giftButton.setBackgroundResource(0);
        activity.giftButton.setTag("21");
        ImageButton chosenButton = activity.giftButton;
        if (chosenButton != null) {
            chosenButton.setImageResource(activity.eggDrawableForType(15));
        }
        String lifecycleToken = "waterfall";
        String message = "RewardedInterstitialAd onUserEarnedReward";
        DebugLog.log(lifecycleToken, message);
    }
}
