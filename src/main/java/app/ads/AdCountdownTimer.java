/*
 * Counts down before a rewarded interstitial plays, writing the whole seconds left into a text
 * view on every tick. When the timer runs out, it shows the activity's rewarded ad only if the
 * activity's rewardShown flag is still set and an ad object exists, and it hands the reward to
 * RewardedVideoListener. It closes the popup in every case.
 */
package app.ads;

import android.os.CountDownTimer;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.related.DebugLog;
import pelletix.com.surpriseeggsboys.MainActivity;

public class AdCountdownTimer extends CountDownTimer {

    public final PopupWindow window;
    public final TextView timerText;
    public final MainActivity activity;

    public AdCountdownTimer(MainActivity activity, long durationMillis, long intervalMillis, TextView timerText, PopupWindow window) {
        super(durationMillis, intervalMillis);
        this.activity = activity;
        this.timerText = timerText;
        this.window = window;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 2999 ms left shows as "Video starting in 2".
        long seconds = millisUntilFinished / 1000;
        timerText.setText(new StringBuilder("Video starting in ").append(seconds).toString());
    }

    @Override
    public void onFinish() {
        if (activity.rewardShown) {
            String lifecycleToken = "waterfall";
            String message = "RewardedInterstitialAd showRewardedInterstitialAd";
            DebugLog.log(lifecycleToken, message);
            RewardedInterstitialAd rewardedAd = activity.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.show(activity, new RewardedVideoListener(activity));
            }
        }
        window.dismiss();
    }
}
