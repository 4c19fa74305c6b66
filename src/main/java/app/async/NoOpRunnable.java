package app.async;

import com.google.android.gms.internal.ads.zzjp;

/**
 * Its run body is empty, so scheduling it has no effect.
 */
public final class NoOpRunnable implements Runnable {
    // The argument is accepted but not used.
    public NoOpRunnable(zzjp action) {
    }

    @Override
    public final void run() {
    }
}
