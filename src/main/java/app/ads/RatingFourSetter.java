package app.ads;

import android.widget.RatingBar;

import pelletix.com.surpriseeggsboys.MainActivity;

/**
 * A Runnable that, when run, sets the held RatingBar to four stars, so the change can be posted
 * and applied later instead of at once.
 */
public class RatingFourSetter implements Runnable {

    public final RatingBar ratingBar;

    public RatingFourSetter(MainActivity activity, RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public void run() {
        ratingBar.setRating(4f);
    }
}
