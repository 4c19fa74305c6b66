package pelletix.com.surpriseeggsboys;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.time.Duration;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: launches the game and taps it as a player would. */
final class Play {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Launches the game with the gift and the spin wheel offered only when a test sets them. */
    static MainActivity launchWithoutOffers() {
        MainActivity activity = launch();
        activity.giftThreshold = 99;
        activity.spinThreshold = 99;
        return activity;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void tapOnPopup(int id) {
        popup().getContentView().findViewById(id).performClick();
        idle();
    }

    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps an egg, then the big egg through its five stages and its toy box, so its toy shows. */
    static void openEgg(MainActivity activity, int eggId) {
        tap(activity, eggId);
        for (int stage = 0; stage < 6; stage++) {
            tap(activity, R.id.eggButton);
        }
    }

    /** Opens the last board egg with all the others open, which finishes the level. */
    static void finishLevel(MainActivity activity) {
        Arrays.fill(activity.eggOpened, true);
        activity.eggOpened[19] = false;
        openEgg(activity, R.id.egg20);
    }

    static int shownResource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Waits, within a bound, for Glide to put an image in view. */
    static boolean glideShows(ImageView view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return view.getDrawable() != null;
    }
}
