package app.async;

import com.google.android.gms.internal.ads.zzedm;
import com.google.android.gms.internal.ads.zzeev;
import com.google.android.gms.internal.ads.zzefk;
import com.google.android.gms.internal.ads.zzefw;

public final class FailureFallback implements zzeev {
    public final zzefk errorHandler;

    public FailureFallback(zzefk errorHandler) {
        this.errorHandler = errorHandler;
    }

    // Passes the failure to the handler and resolves to a null result.
    @Override
    public final zzefw zza(Object t) {
        // The cast throws ClassCastException for any non-Throwable input, before the handler is
        // reached.
        this.errorHandler.a((Throwable) t);
        return zzedm.a(null);
    }
}
