// Stand-in for a GMS internal type: a function that turns a value into a future.
package com.google.android.gms.internal.ads;

public interface zzeev {
    zzefw zza(Object t);
}
