package pelletix.com.surpriseeggsboys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EggOpeningTest {

    @Test
    public void aBoardEggOpensThroughEveryStageToItsToy() throws Exception {
        MainActivity activity = Play.launchWithoutOffers();
        ImageView bigEgg = activity.findViewById(R.id.eggButton);
        Play.tap(activity, R.id.egg1);
        String base = EggTypes.nameOf(activity.eggTypes[0]).toLowerCase();
        for (String stage : new String[] {base + "_egg_1", base + "_egg_2", base + "_egg_3", "egg_4", "egg_5"}) {
            assertEquals(stage, activity.currentEggName);
            assertEquals(activity.drawableIdByName(stage), activity.imageResource);
            assertTrue(stage, Play.glideShows(bigEgg));
            Play.tap(activity, R.id.eggButton);
        }
        // the toy box of the egg's type batch, between the shell halves
        String toy = activity.currentToyName;
        assertEquals(toy + "_box", activity.currentEggName);
        assertEquals(activity.drawableIdByName(toy + "_box"), activity.imageResource);
        assertTrue(Play.glideShows(bigEgg));
        assertEquals(0.6f, bigEgg.getScaleX(), 0.001f);
        assertEquals(android.view.View.VISIBLE, activity.eggFrontView.getVisibility());
        assertFalse(activity.eggOpened[0]);

        Play.tap(activity, R.id.eggButton);
        assertEquals(activity.drawableIdByName(toy), activity.imageResource);
        assertTrue(Play.glideShows(bigEgg));
        assertEquals(activity.drawableIdByName(toy + "_small"), Play.shownResource(activity.findViewById(R.id.egg1)));
        assertTrue(activity.eggOpened[0]);
        assertTrue(activity.usedToys.contains(toy));
    }

    @Test
    public void aToyIsNotGivenTwiceInALevelUntilItsRetriesRunOut() {
        MainActivity activity = Play.launch();
        String[] batch = activity.toysBatchFive;
        activity.usedToys.addAll(Arrays.asList(batch).subList(1, batch.length));
        // the first draw is a used toy, the retry the free one
        activity.random = new Random() {
            int draws;

            @Override
            public int nextInt(int bound) {
                return draws++ == 0 ? 1 : 0;
            }
        };
        assertEquals(activity.drawableIdByName(batch[0] + "_box"), activity.pickToyForType(5));
        assertEquals(batch[0], activity.currentToyName);
        assertEquals(1, activity.toyRetryCount);

        activity.usedToys.add(batch[0]);
        activity.toyRetryCount = 0;
        activity.pickToyForType(5);
        assertEquals(activity.toysBatchFour[4], activity.currentToyName);
        assertEquals(activity.toysBatchFour[4] + "_box", activity.currentEggName);
        assertEquals(0, activity.toyRetryCount);
    }

    @Test
    public void tapsOnAToyHintTwiceThenJumpToAnUnopenedEgg() {
        MainActivity activity = Play.launchWithoutOffers();
        Play.openEgg(activity, R.id.egg1);
        ImageView bigEgg = activity.findViewById(R.id.eggButton);
        for (int hint = 1; hint <= 2; hint++) {
            // a hint animation plays (the looper, once idled, plays it to its end)
            bigEgg.performClick();
            assertNotNull(bigEgg.getAnimation());
            Play.idle();
            assertEquals(hint, activity.hintCount);
            assertEquals(1, activity.selectedEgg);
        }
        Play.tap(activity, R.id.eggButton);
        assertNotEquals(1, activity.selectedEgg);
        assertFalse(activity.eggOpened[activity.selectedEgg - 1]);
        assertEquals(0, activity.hintCount);
        assertTrue(activity.currentEggName.endsWith("_egg_1"));
    }

    @Test
    public void anOpenedEggOnlyBeepsAndShakes() {
        MainActivity activity = Play.launchWithoutOffers();
        Play.openEgg(activity, R.id.egg1);
        String toy = activity.currentEggName;
        ImageButton opened = activity.findViewById(R.id.egg1);
        assertNull(opened.getAnimation());
        activity.soundPlayer.soundIndex = 0;

        opened.performClick();
        assertNotNull(opened.getAnimation());
        assertTrue(activity.soundPlayer.soundIndex >= 1 && activity.soundPlayer.soundIndex <= 9);
        assertEquals(toy, activity.currentEggName);
    }
}
