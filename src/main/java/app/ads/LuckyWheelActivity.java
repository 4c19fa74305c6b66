package app.ads;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

/**
 * Holds the lucky wheel's items, shared by the wheel, SpinClickListener and WheelResultListener.
 */
public class LuckyWheelActivity {

    public final List<LuckyItem> wheelItems = new ArrayList<>();
}
