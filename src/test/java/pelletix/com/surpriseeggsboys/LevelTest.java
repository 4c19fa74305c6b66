package pelletix.com.surpriseeggsboys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    public void finishingALevelShowsItsPopupAndItsButtonGivesTheNextLevel() {
        MainActivity activity = Play.launchWithoutOffers();
        // the interstitial is asked for when ten eggs are left
        Arrays.fill(activity.eggOpened, 0, 9, true);
        Play.openEgg(activity, R.id.egg10);
        assertNotNull(activity.interstitialAd);

        Play.finishLevel(activity);
        assertEquals(2, activity.level);
        PopupWindow popup = Play.popup();
        assertTrue(popup.isShowing());
        RatingBar rating = (RatingBar) ((LinearLayout) popup.getContentView().findViewById(R.id.ratingBarLayout)).getChildAt(0);
        assertEquals(1f, rating.getRating(), 0f);
        Play.wait(1200);
        assertEquals(5f, rating.getRating(), 0f);

        AdView oldBanner = activity.bannerAdView;
        Play.tapOnPopup(R.id.btnStartAgain);
        assertFalse(popup.isShowing());
        assertEquals(1, activity.interstitialAd.timesShown);
        assertTrue(oldBanner.destroyed);
        assertNotSame(oldBanner, activity.bannerAdView);
        assertEquals(View.GONE, activity.findViewById(R.id.PelleTixAd).getVisibility());
        assertEquals(R.drawable.lvl2bg, shadowOf(activity.findViewById(R.id.activity_main).getBackground()).getCreatedFromResId());
        assertEquals("level_up", activity.analytics.b.names.get(activity.analytics.b.names.size() - 1));
        assertEquals("2", activity.analytics.b.params.get(activity.analytics.b.params.size() - 1).getString("level"));
        // level 2's quotas: types 1, 2, 4, 8, 9 and 12
        int[] quota = {0, 3, 4, 0, 6, 0, 0, 0, 1, 3, 0, 0, 7, 0, 0};
        int[] perType = new int[15];
        for (int i = 0; i < 20; i++) {
            assertFalse(activity.eggOpened[i]);
            perType[activity.eggTypes[i]]++;
        }
        for (int type = 1; type <= 14; type++) {
            assertTrue("type " + type, perType[type] <= quota[type]);
        }
    }

    @Test
    public void finishingLevelTenStartsCompletedWhoseButtonStartsTheGameAgain() {
        MainActivity activity = Play.launchWithoutOffers();
        activity.level = 10;
        Play.finishLevel(activity);
        assertEquals(1, activity.level);
        Intent completed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Completed.class.getName(), completed.getComponent().getClassName());

        Completed screen = Robolectric.buildActivity(Completed.class, completed).setup().get();
        screen.findViewById(R.id.btnStartGameAgain).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
