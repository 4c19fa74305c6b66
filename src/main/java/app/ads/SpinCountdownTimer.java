package app.ads;

import android.widget.PopupWindow;
import android.widget.TextView;

import app.related.DebugLog;
import pelletix.com.surpriseeggsboys.MainActivity;

/**
 * The spin wheel's countdown: when it ends it shows the spin ad, whose reward opens the wheel.
 */
public class SpinCountdownTimer extends AdCountdownTimer {

    public SpinCountdownTimer(MainActivity activity, long durationMillis, long intervalMillis, TextView timerText, PopupWindow window) {
        super(activity, durationMillis, intervalMillis, timerText, window);
    }

    @Override
    public void onFinish() {
        if (activity.rewardShown && activity.spinWheelRewardedAd != null) {
            DebugLog.log("waterfall", "RewardedInterstitialAd show spin wheel");
            activity.spinWheelRewardedAd.show(activity, new LuckyWheelRewardListener(activity));
        }
        window.dismiss();
    }
}
