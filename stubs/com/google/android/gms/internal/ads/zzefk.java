// Stand-in for a GMS internal type: a handler of failures.
package com.google.android.gms.internal.ads;

public interface zzefk {
    void a(Throwable t);
}
