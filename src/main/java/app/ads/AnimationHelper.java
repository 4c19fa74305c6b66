package app.ads;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Random;

import pelletix.com.surpriseeggsboys.R;

/**
 * The egg and button animations: the hints on a revealed toy, the shake of an opened egg and the
 * zoom of an offered gift or spin wheel.
 */
public class AnimationHelper {

    public AnimationDrawable giftAnimation;
    public final Random random = new Random();
    public int animationChoice;
    public Animation rotateLeftAnimation;

    public void playShake(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
    }

    public void playGiftZoom(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom));
    }

    public void playBounce(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
    }
}
