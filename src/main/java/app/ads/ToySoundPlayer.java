/*
 * Plays short raw-resource sounds, creating a new MediaPlayer on each call that
 * ToySoundCompletionListener releases when the sound ends.
 */
package app.ads;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Random;

public class ToySoundPlayer {

    public int soundIndex;
    public Random random;

    public final int getRandomSoundId(Context context) {
        random = new Random();
        // nextInt(4) yields 0 to 3, so the index is 1 to 4; a draw of 2 picks "toy_sound_3".
        soundIndex = random.nextInt(4) + 1;

        return context.getResources().getIdentifier(
                "toy_sound_" + String.valueOf(soundIndex),
                "raw",
                context.getPackageName());
    }

    public void playRandomSound(Context context, MediaPlayer mediaPlayer) {
        // Any failure, including a null player from MediaPlayer.create, is caught and ignored, so
        // a missing sound plays nothing and the caller carries on.
        try {
            MediaPlayer player = MediaPlayer.create(context, getRandomSoundId(context));
            player.setLooping(false);
            player.start(); // Start playing
            player.setOnCompletionListener(new ToySoundCompletionListener(this));
        } catch (Exception ignored) {
        }
    }

    public void playSound(Context context, MediaPlayer mediaPlayer, String soundName) {
        try {
            MediaPlayer player = MediaPlayer.create(context, context.getResources()
                    .getIdentifier(soundName, "raw", context.getPackageName()));
            player.setLooping(false);
            player.start(); // Start playing
            player.setOnCompletionListener(new ToySoundCompletionListener(this));
        } catch (Exception ignored) {
        }
    }
}
