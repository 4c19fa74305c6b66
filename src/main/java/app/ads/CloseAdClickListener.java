/*
 * Closes the countdown popup on click and clears rewardShown first, so a countdown that finishes
 * afterwards does not show the rewarded ad.
 */
package app.ads;

import android.view.View;
import android.widget.PopupWindow;

import pelletix.com.surpriseeggsboys.MainActivity;

public class CloseAdClickListener implements View.OnClickListener {

    public final PopupWindow window;
    public final MainActivity activity;

    public CloseAdClickListener(MainActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        activity.rewardShown = false;
        window.dismiss();
    }
}
