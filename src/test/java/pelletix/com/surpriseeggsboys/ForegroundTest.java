package pelletix.com.surpriseeggsboys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTest {

    @Test
    public void eachComingToTheForegroundCountsALaunchAndTheBannerFollowsTheActivity() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        Play.idle();
        SharedPreferences prefs = game.get().getSharedPreferences("ratersurpriseeggsboys", 0);
        assertEquals(1, prefs.getLong("launch_count", 0));
        assertTrue(game.get().bannerAdView.request.networkExtras.values().iterator().next().getBoolean("is_designed_for_families"));

        game.pause().stop();
        Play.wait(1000);
        assertTrue(game.get().bannerAdView.paused);
        game.start().resume();
        Play.idle();
        assertEquals(2, prefs.getLong("launch_count", 0));
        assertFalse(game.get().bannerAdView.paused);

        game.pause().stop().destroy();
        assertTrue(game.get().bannerAdView.destroyed);
    }
}
