/*
 * Reacts to any broadcast it receives by posting a notification with a randomly chosen line of
 * text; tapping the notification opens MainActivity. On API 26 and above it first creates the
 * "default" channel and posts with id 1100. Below API 26 it builds a channel-less notification and
 * posts it with id 1. Because each branch reuses its id, a later broadcast replaces the earlier
 * notification instead of adding a second one.
 */
package pelletix.com.surpriseeggsboys;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Random;

public class AlarmNotificationReceiver extends BroadcastReceiver {
    /**
     * nextInt(5) returns 0 to 4. For example, 0 falls through to the final return, 1 and 2 give
     * the same question, and 3 and 4 give their own lines.
     */
    public final String getRandomMessage(){
        Random r = new Random();
        int idx=r.nextInt(5);
        switch(idx){
            case 1:
                return "What's hidden inside?";
            case 2:
                return "What's hidden inside?";
            case 3:
                return "Eggs with a surprise!";
            case 4:
                return "Get ready for fun!";
            case 5:
                return "Who like to open eggs?";
        }
        return "Get new surprise toy today!";
    }
    @Override
    public void onReceive(Context context, Intent intent) {

        // Notification channels exist only from API 26, where a notification must name an existing
        // channel to be shown.
        if (Build.VERSION.SDK_INT >= 26) {
            Intent notificationIntent = new Intent(context, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            // This id is passed to both the builder and the NotificationChannel. They have to
            // match, or the notification has no channel on API 26 and above.
            String CHANNEL_ID = "default";
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID);
            notification.setContentTitle("Surprise Eggs Boys");
            notification.setContentText(getRandomMessage());
            notification.setContentIntent(pendingIntent);
            notification.setSmallIcon(R.mipmap.notif_egg_girl);
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            notification.setLargeIcon(largeIcon);
            notification.setColor(Color.BLUE);
            notification.setColorized(true);
            // On API 26 and above, sound and lights follow the channel's settings, so these
            // defaults mainly matter on older devices.
            notification.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            notification.setAutoCancel(true);
            // Re-creating a channel with an existing id on each broadcast is allowed. It can
            // update the name, but the importance the user or the system already holds stays the
            // same.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Primary chanel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(1100, notification.build());
        }
        else
        {
            // Channels are ignored before API 26, so a null channel id is accepted here.
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, (String) null);
            Intent notificationIntent = new Intent(context, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            notification.setAutoCancel(true);
            notification.setDefaults(Notification.DEFAULT_ALL);
            notification.setWhen(System.currentTimeMillis());
            notification.setSmallIcon(R.mipmap.notif_egg_girl);
            notification.setContentTitle("Surprise Eggs Boys");
            notification.setContentIntent(pendingIntent);
            notification.setContentText(getRandomMessage());
            // This second setDefaults call replaces the DEFAULT_ALL set above, so only sound and
            // lights remain, without vibration.
            notification.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            notification.setContentInfo("Info");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(1, notification.build());
        }
    }
}
