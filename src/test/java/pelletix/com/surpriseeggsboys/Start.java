package pelletix.com.surpriseeggsboys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (not a test): runs the app in its host, Robolectric, and taps the views named in the
 * system property taps, e.g. "egg1 eggButton*7 wait3000". The app's log goes to the terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        // the host's part that Robolectric leaves out: the manifest's lifecycle provider
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // and a device id, 8 bytes as the host's PBEWithMD5AndDES takes for a salt
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123abcd");
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.startsWith("wait")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(tap.substring(4))));
                continue;
            }
            String[] nameAndTimes = tap.split("\\*");
            for (int i = 0; !tap.isEmpty() && i < (nameAndTimes.length > 1 ? Integer.parseInt(nameAndTimes[1]) : 1); i++) {
                System.out.println("tap " + nameAndTimes[0]);
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                View screen = popup != null && popup.isShowing() ? popup.getContentView() : activity.getWindow().getDecorView();
                screen.findViewById(activity.getResources().getIdentifier(nameAndTimes[0], "id", activity.getPackageName())).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (started != null && started.getComponent() != null) {
                    activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
    }
}
