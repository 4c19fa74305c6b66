/*
 * Tests the spin wheel. spinOffered launches with offers off and lowers spinThreshold to 0, so
 * opening one egg brings up the animated spin button; it then taps egg23, which brings up the
 * offer popup. The tests then spin with a fixed Random, decline the offer, or check that
 * resolveEggImage names every egg type alike in the spin slot and on the board.
 */
package pelletix.com.surpriseeggsboys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rubikstudio.library.LuckyWheelView;

@RunWith(RobolectricTestRunner.class)
public class SpinWheelTest {

    private static MainActivity spinOffered() {
        MainActivity activity = Play.launchWithoutOffers();
        activity.spinThreshold = 0;
        Play.openEgg(activity, R.id.egg1);
        assertEquals(View.VISIBLE, activity.spinButton.getVisibility());
        assertTrue(activity.spinButton.isClickable());
        assertNotNull(activity.spinButton.getAnimation());
        // spin_whell is the picture the button shows before any spin.
        assertEquals(R.drawable.spin_whell, Play.shownResource(activity.spinButton));
        Play.tap(activity, R.id.egg23);
        return activity;
    }

    @Test
    public void aSpinToAKnownItemGivesThatItemsEgg() {
        MainActivity activity = spinOffered();
        Play.wait(3000);
        // After 3 s of looper time, the latest popup is the wheel itself.
        PopupWindow wheel = Play.popup();
        assertTrue(wheel.isShowing());
        LuckyWheelView wheelView = wheel.getContentView().findViewById(R.id.luckyWheel);
        assertEquals(12, wheelView.items.size());
        // Twelve slices with Dino at index 4, so a Random fixed at 4 must land there.
        assertEquals("Dino", wheelView.items.get(4).topText);
        activity.random = new Random() {
            @Override
            public int nextInt(int bound) {
                // Any bound gives 4, so the spin always stops on the Dino slice.
                return 4;
            }
        };
        Play.tapOnPopup(R.id.btnSpinWhell);
        Play.wait(3000);
        assertFalse(wheel.isShowing());
        // Winning tags the button with its slot number, 23, and sets type 14, the dino egg.
        assertEquals("23", activity.spinButton.getTag());
        assertEquals(14, activity.spinEggType);
        assertEquals(R.drawable.dino_egg, Play.shownResource(activity.spinButton));

        Play.tap(activity, R.id.egg23);
        assertEquals("dino_egg_1", activity.currentEggName);
        // After dino_egg_1, the stages pass through two dino images and then the common egg_4 and
        // egg_5; the sixth tap opens the egg to a batch-fourteen toy.
        for (String stage : new String[] {"dino_egg_2", "dino_egg_3", "egg_4", "egg_5"}) {
            Play.tap(activity, R.id.eggButton);
            assertEquals(stage, activity.currentEggName);
        }
        Play.tap(activity, R.id.eggButton);
        assertTrue(Arrays.asList(activity.toysBatchFourteen).contains(activity.currentToyName));
    }

    @Test
    public void noThanksClosesTheOfferAndShowsNoWheel() {
        MainActivity activity = spinOffered();
        PopupWindow offer = Play.popup();
        Play.tapOnPopup(R.id.btnNoThanks);
        Play.wait(3000);
        assertFalse(offer.isShowing());
        // No new popup was made, so the latest one is still the declined offer.
        assertEquals(offer, Play.popup());
        // The tag keeps its spinwhell value because no spin happened.
        assertEquals("spinwhell", activity.spinButton.getTag());
    }

    @Test
    public void everyEggTypeIsNamedAlikeOnTheBoardAndOnTheWheel() {
        MainActivity activity = Play.launch();
        // Types 1 to 15 must give a nonzero image in the spin slot; types 1 to 14 must also match
        // a board egg of that type at slot 1, while type 15 is checked only in the spin slot.
        for (int type = 1; type <= 15; type++) {
            activity.selectedEgg = activity.spinSlot;
            activity.spinEggType = type;
            int spinImage = activity.resolveEggImage(1);
            assertNotEquals(EggTypes.nameOf(type), 0, spinImage);
            if (type < 15) {
                activity.selectedEgg = 1;
                activity.eggTypes[0] = type;
                assertEquals(EggTypes.nameOf(type), activity.resolveEggImage(1), spinImage);
            }
        }
    }
}
