/*
 * Handles the level-up button. It sets up the next level, then shows the interstitial ad object if
 * one exists, or else reveals the interstitial view when only the loaded flag is set.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import pelletix.com.surpriseeggsboys.MainActivity;
import pelletix.com.surpriseeggsboys.R;

public class LevelUpClickListener implements View.OnClickListener {

    public final PopupWindow window;
    public final MainActivity activity;

    public LevelUpClickListener(MainActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        activity.setupLevel();
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else if (activity.interstitialLoaded) {
            activity.setInterstitialVisibility(View.VISIBLE);
        }
        // The banner is hidden, destroyed and detached from its parent before loadBannerAd is
        // called, so the old view is gone from the layout first.
        activity.bannerAdView.setVisibility(View.GONE);
		activity.bannerAdView.destroy();
		if (activity.bannerAdView != null) {
			ViewGroup parent = (ViewGroup) activity.bannerAdView.getParent();
			if (parent != null) {
				parent.removeView(activity.bannerAdView);
			}
		}
		activity.loadBannerAd();
        activity.findViewById(R.id.PelleTixAd).setVisibility(View.GONE);
        activity.showChildBanner();
        Bundle bundle = new Bundle();
        // The current level goes in as a string under the "level" key, alongside the "level_up"
        // event name.
        bundle.putString("level", String.valueOf(activity.level));
        activity.analytics.b.e(null, "level_up", bundle, false, true, null);
        window.dismiss();
    }
}
