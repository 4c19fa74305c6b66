/*
 * Coordinates app-open ads and a launch counter with process and activity lifecycle events. Its
 * constructor registers it both for per-activity callbacks, which keep the static currentActivity
 * pointing at the latest started or resumed activity, and with ProcessLifecycleOwner. On each
 * process-level ON_START it either shows a cached ad, if one loaded less than four hours ago and
 * none is already showing, or starts loading one. On each process-level ON_START it also
 * increments a launch count in shared preferences. Both ON_START handlers read currentActivity.
 */
package pelletix.com.surpriseeggsboys;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenContentCallback;
import app.related.DebugLog;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Checked in onStart; while it is true, onStart fetches instead of showing a second ad.
     */
    public static boolean isShowingAd;
    /**
     * Epoch milliseconds of the last successful load, or 0 before any load. isAdAvailable also
     * requires a non-null ad, so the initial 0 never counts as fresh.
     */
    public long loadTime = 0;
    public AppOpenAd appOpenAd = null;
    public static Activity currentActivity;

    public final MyApplication application;

    /**
     * Must be given the Application, because registration happens here; MyApplication.onCreate
     * constructs it once.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Loads an app-open ad unless one is available; loadCallback keeps it and its load time.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Only success is handled. A failed load leaves appOpenAd and loadTime as they
                // were, so a stale ad simply stays unavailable until the next successful load.
                appOpenAd = ad;
                loadTime = System.currentTimeMillis();
            }
        };
        AppOpenAd.load(application, "ca-app-pub-0000000000000000/0000000004", new AdRequest.Builder().build(), loadCallback);
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example with numHours 4: the limit is 14,400,000 ms. A load 3h59m ago gives 14,340,000,
        // which is below the limit, so the result is true; at exactly four hours the result is
        // false.
        long dateDifference = System.currentTimeMillis() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return (appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4));
    }


    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            // The callback is attached before show so that the ad's full-screen events reach it,
            // and it is given this manager.
            AppOpenContentCallback fullScreenContentCallback = new AppOpenContentCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // If no fresh ad is cached, this start only begins a load, and the ad can be shown at
            // a later foreground start.
            fetchAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * Process ON_START fires each time the app returns to the foreground, not only on a cold
     * start, so launch_count counts foreground entries.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        Log.d("Yeeey", "App in foreground");
        // Count app launches for the rating prompt
        SharedPreferences prefs = currentActivity.getSharedPreferences("ratersurpriseeggsboys", Context.MODE_PRIVATE);
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        DebugLog.log("LAUNCH_COUNT", String.valueOf(launchCount));
        // commit writes synchronously on the calling thread, so the new count is on disk before
        // this method returns.
        prefs.edit().putLong("launch_count", launchCount).commit();

    }

    /**
     * ActivityLifecycleCallback methods
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        DebugLog.log("AppOpenManager", "onActivityCreated" + activity.getPackageName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        DebugLog.log("AppOpenManager", "onActivityStarted" + activity.getPackageName());
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        DebugLog.log("AppOpenManager", "onActivityResumed" + activity.getPackageName());
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        DebugLog.log("AppOpenManager", "onActivityStopped" + activity.getPackageName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        DebugLog.log("AppOpenManager", "onActivityPaused" + activity.getPackageName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        DebugLog.log("AppOpenManager", "onActivitySaveInstanceState" + activity.getPackageName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        DebugLog.log("AppOpenManager", "onActivityDestroyed" + activity.getPackageName());
    }


}
