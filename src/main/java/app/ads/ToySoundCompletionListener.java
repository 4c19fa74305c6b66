/*
 * Frees each one-shot MediaPlayer as soon as its sound finishes, so a player made for a single
 * sound does not stay allocated.
 */
package app.ads;

import android.media.MediaPlayer;

public class ToySoundCompletionListener implements MediaPlayer.OnCompletionListener {

    public ToySoundCompletionListener(ToySoundPlayer toySoundPlayer) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release(); // Release media player after sound completion
    }
}
