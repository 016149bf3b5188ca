// Stand-in for Google Mobile Ads' remote-creation failure (public API not served).
package com.google.android.gms.ads.internal.util.client;

public final class zzr extends Exception {
    public zzr(Throwable cause) {
        super(cause);
    }
}
