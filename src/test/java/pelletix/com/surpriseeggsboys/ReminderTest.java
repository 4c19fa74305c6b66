/*
 * Checks the reminders that a MainActivity launch sets up: six alarms whose PendingIntents target
 * AlarmNotificationReceiver, each request code from 1 to 6 choosing its day, and the notification
 * that the receiver posts.
 */
package pelletix.com.surpriseeggsboys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void sixRemindersAreScheduledOneToTwentySixDaysAhead() {
        // Read before launch, so each trigger time can be checked against now plus its days.
        long now = System.currentTimeMillis();
        MainActivity activity = Play.launch();
        List<ScheduledAlarm> alarms = shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(6, alarms.size());
        int[] days = {1, 4, 8, 13, 19, 26};
        for (ScheduledAlarm alarm : alarms) {
            int requestCode = shadowOf(alarm.operation).getRequestCode();
            // Request code n maps to days[n-1]; for example, code 3 expects now + 8 × 86,400,000
            // ms = now + 691,200,000 ms.
            long expected = now + days[requestCode - 1] * 24L * 3600 * 1000;
            // A minute of slack covers the time between reading now and the alarm being scheduled.
            assertTrue("alarm " + requestCode, Math.abs(alarm.getTriggerAtMs() - expected) < 60_000);
            assertEquals(AlarmNotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
    }

    @Test
    public void aReminderPostsTheGamesNotification() {
        MainActivity activity = Play.launch();
        // An empty intent is enough for the receiver to post the notification looked up under id
        // 1100.
        new AlarmNotificationReceiver().onReceive(activity, new Intent());
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1100);
        assertEquals("default", notification.getChannelId());
        assertEquals("Surprise Eggs Boys", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The text is one of four messages, so any of them passes.
        assertTrue(Arrays.asList("What's hidden inside?", "Eggs with a surprise!", "Get ready for fun!", "Get new surprise toy today!")
                .contains(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        assertEquals(R.mipmap.notif_egg_girl, notification.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
