// Stand-in for the AdMob SDK: told when a rewarded interstitial has loaded.
package com.google.android.gms.ads.rewardedinterstitial;

public abstract class RewardedInterstitialAdLoadCallback {
    public void onAdLoaded(RewardedInterstitialAd ad) {
    }
}
