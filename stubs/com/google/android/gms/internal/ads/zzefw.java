// Stand-in for a GMS internal type: a future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class zzefw<V> extends FutureTask<V> {
    public zzefw(Callable<V> callable) {
        super(callable);
    }
}
