// Stand-in for a GMS internal helper: a future that already holds a value.
package com.google.android.gms.internal.ads;

public final class zzedm {
    public static <V> zzefw<V> a(V value) {
        zzefw<V> future = new zzefw<>(() -> value);
        future.run();
        return future;
    }
}
