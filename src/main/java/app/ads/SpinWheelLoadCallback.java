package app.ads;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import pelletix.com.surpriseeggsboys.MainActivity;

/**
 * Keeps the loaded spin wheel ad on the activity.
 */
public class SpinWheelLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final MainActivity activity;

    public SpinWheelLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        activity.spinWheelRewardedAd = ad;
    }
}
