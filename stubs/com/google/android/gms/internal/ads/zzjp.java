// Stand-in for a GMS internal type that NoOpRunnable is handed.
package com.google.android.gms.internal.ads;

public class zzjp {
}
