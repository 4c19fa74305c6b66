package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import pelletix.com.surpriseeggsboys.AppOpenManager;

/**
 * Marks the app-open ad as showing while it is on screen; once dismissed, drops it and loads the
 * next.
 */
public class AppOpenContentCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }
}
