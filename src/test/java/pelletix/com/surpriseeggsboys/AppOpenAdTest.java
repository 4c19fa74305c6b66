package pelletix.com.surpriseeggsboys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    private static String onStart(AppOpenManager manager) {
        ShadowLog.clear();
        manager.onStart();
        return ShadowLog.getLogsForTag("AppOpenManager").get(0).msg;
    }

    @Test
    public void theAppOpenAdShowsOnStartWhenLoadedAndNotWhileShowingOrWhenOld() {
        AppOpenManager manager = new AppOpenManager((MyApplication) RuntimeEnvironment.getApplication());
        assertEquals("Can not show ad.", onStart(manager));
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);

        assertEquals("Will show ad.", onStart(manager));
        assertTrue(AppOpenManager.isShowingAd);
        assertEquals("Can not show ad.", onStart(manager));
        assertSame(loaded, manager.appOpenAd);

        Play.idle(); // the ad is dismissed: the next one loads
        assertFalse(AppOpenManager.isShowingAd);
        assertNotSame(loaded, manager.appOpenAd);

        AppOpenAd old = manager.appOpenAd;
        manager.loadTime = System.currentTimeMillis() - 4 * 3600_000L - 1;
        assertEquals("Can not show ad.", onStart(manager));
        assertFalse(AppOpenManager.isShowingAd);
        assertNotSame(old, manager.appOpenAd);
    }
}
