package app.ads;

import java.util.ArrayList;
import java.util.List;

import h.a.b.a_2;

/**
 * Holds the lucky wheel's items, shared by the wheel, SpinClickListener and WheelResultListener.
 */
public class LuckyWheelActivity {

    public final List<a_2> wheelItems = new ArrayList<>();
}
