package pelletix.com.surpriseeggsboys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void levelOneShowsABoardOfTwentyEggsWithinItsQuotas() {
        MainActivity activity = Play.launch();
        int[] perType = new int[16];
        for (int i = 0; i < 20; i++) {
            int type = activity.eggTypes[i];
            perType[type]++;
            ImageButton button = activity.findViewById(activity.eggButtonIds[i]);
            assertEquals(activity.eggDrawableForType(type), Play.shownResource(button));
        }
        // level 1 gives types 1, 2, 8 and 9, six of each at most
        for (int type = 1; type <= 15; type++) {
            boolean levelOneType = type == 1 || type == 2 || type == 8 || type == 9;
            assertTrue("type " + type + ": " + perType[type], perType[type] <= (levelOneType ? 6 : 0));
        }
    }
}
