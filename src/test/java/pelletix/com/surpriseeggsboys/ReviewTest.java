/*
 * Checks when finishing a level asks for an in-app review. launchedTimes writes the launch count
 * and the don't-show-again flag into the rater preferences after launch, then clears
 * ReviewUtils.reviewInfo and the log. Each test finishes a level and reads reviewInfo and the "SE
 * - Review" log. Counts 2 and 4 ask; counts 1 and 3, or a set flag, ask nothing.
 */
package pelletix.com.surpriseeggsboys;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.android.play.core.review.testing.FakeReviewManager;

import app.ads.review.ReviewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private static MainActivity launchedTimes(long launchCount, boolean dontShowAgain) {
        // Launching with offers pushed to threshold 99 keeps the gift and the wheel out of the
        // level's end.
        MainActivity activity = Play.launchWithoutOffers();
        SharedPreferences prefs = activity.getSharedPreferences("ratersurpriseeggsboys", 0);
        prefs.edit().putLong("launch_count", launchCount).putBoolean("dontshowagain", dontShowAgain).commit();
        ReviewUtils.reviewInfo = null;
        ShadowLog.clear();
        return activity;
    }

    private static boolean logged(String start) {
        return ShadowLog.getLogsForTag("SE - Review").stream().anyMatch(log -> log.msg.startsWith(start));
    }

    @Test
    public void theSecondLaunchAsksForAReviewThatCompletes() {
        MainActivity activity = launchedTimes(2, false);
        // FakeReviewManager hands back a ReviewInfo and completes the flow without the Play Store.
        activity.reviewManager = new FakeReviewManager(activity);
        Play.finishLevel(activity);
        assertNotNull(ReviewUtils.reviewInfo);
        assertTrue(logged("Review Completed"));
    }

    @Test
    public void withoutAPlayStoreTheRequestFails() throws InterruptedException {
        MainActivity activity = launchedTimes(4, false);
        Play.finishLevel(activity);
        // The failure arrives asynchronously, so the log is polled up to 100 times at 20 ms apart,
        // idling the looper each time.
        for (int i = 0; i < 100 && !logged("In-App Request Failed"); i++) {
            Thread.sleep(20);
            Play.idle();
        }
        assertTrue(logged("In-App Request Failed"));
        assertNull(ReviewUtils.reviewInfo);
    }

    @Test
    public void otherLaunchesOrDontShowAgainAskNothing() {
        for (MainActivity activity : new MainActivity[] {launchedTimes(1, false), launchedTimes(3, false), launchedTimes(2, true)}) {
            // Reset on each pass, because all three activities were launched before the loop and
            // an earlier pass could set it.
            ReviewUtils.reviewInfo = null;
            activity.reviewManager = new FakeReviewManager(activity);
            Play.finishLevel(activity);
            assertNull(ReviewUtils.reviewInfo);
        }
    }
}
