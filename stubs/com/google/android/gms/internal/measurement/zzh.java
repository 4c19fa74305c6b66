// Stand-in for a GMS internal helper: sets a component's enabled state.
package com.google.android.gms.internal.measurement;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class zzh {
    public static void R(PackageManager pm, ComponentName component, int state) {
        pm.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
