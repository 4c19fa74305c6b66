package app.ads;

import android.widget.PopupWindow;

import pelletix.com.surpriseeggsboys.MainActivity;

/**
 * "No thanks" on the spin wheel's popup: as for the gift, SpinCountdownTimer then shows no ad.
 */
public class CloseWheelListener extends CloseAdClickListener {

    public CloseWheelListener(MainActivity activity, PopupWindow window) {
        super(activity, window);
    }
}
