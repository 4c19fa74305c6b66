// Stand-in for Firebase Analytics (not served by any registry here): records and logs each event.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    public final Recorder b = new Recorder();

    public static FirebaseAnalytics getInstance(Context context) {
        // Each call gives a new instance with its own Recorder; Firebase's getInstance returns one
        // shared instance.
        return new FirebaseAnalytics();
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Bundle params = new Bundle();
        params.putString(Param.SCREEN_NAME, screenName);
        b.e(null, Event.SCREEN_VIEW, params, false, true, null);
    }

    public static final class Recorder {
        public final List<String> names = new ArrayList<>();
        public final List<Bundle> params = new ArrayList<>();

        public void e(String origin, String name, Bundle params, boolean a, boolean b, Long timestamp) {
            names.add(name);
            this.params.add(params);
            Log.i("FirebaseAnalytics", name + " " + params);
        }
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
    }

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }
}
