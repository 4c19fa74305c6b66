package pelletix.com.surpriseeggsboys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    private static MainActivity giftOffered() {
        MainActivity activity = Play.launchWithoutOffers();
        assertNotNull(activity.rewardedAd);
        activity.giftThreshold = 0;
        Play.openEgg(activity, R.id.egg1);
        return activity;
    }

    @Test
    public void theGiftIsOfferedShownThroughItsAdAndOpensToAGiftToy() {
        MainActivity activity = giftOffered();
        assertEquals(View.VISIBLE, activity.giftButton.getVisibility());
        assertTrue(activity.giftButton.isClickable());
        assertNotNull(activity.giftButton.getAnimation());
        assertTrue(((AnimationDrawable) activity.giftButton.getBackground()).isRunning());

        Play.tap(activity, R.id.egg21);
        PopupWindow popup = Play.popup();
        assertTrue(popup.isShowing());
        assertTrue(((TextView) popup.getContentView().findViewById(R.id.btnCountDown)).getText().toString().startsWith("Video starting in "));
        Play.wait(3000);
        assertFalse(popup.isShowing());
        assertEquals("21", activity.giftButton.getTag());
        assertEquals(activity.eggDrawableForType(15), Play.shownResource(activity.giftButton));

        Play.openEgg(activity, R.id.egg21);
        assertTrue(Arrays.asList(activity.toysBatchFifteen).contains(activity.currentEggName));
        assertEquals(activity.drawableIdByName(activity.currentEggName + "_small"), Play.shownResource(activity.giftButton));
        assertEquals(1, activity.countOpenedEggs());
    }

    @Test
    public void noThanksClosesTheOfferAndShowsNoAd() {
        MainActivity activity = giftOffered();
        Play.tap(activity, R.id.egg21);
        Play.tapOnPopup(R.id.btnNoThanks);
        assertFalse(Play.popup().isShowing());
        Play.wait(3000);
        assertEquals("gift", activity.giftButton.getTag());
    }
}
