package app.ads;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import pelletix.com.surpriseeggsboys.MainActivity;

/**
 * Keeps the loaded gift ad on the activity.
 */
public class RewardedLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final MainActivity activity;

    public RewardedLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        activity.rewardedAd = ad;
    }
}
