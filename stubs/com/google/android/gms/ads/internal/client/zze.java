// Stand-in for Google Mobile Ads' ad error parcel (not served).
package com.google.android.gms.ads.internal.client;

public final class zze {
    public final int code;
    public final String message;
    public final String domain;
    public final zze cause;
    public final Object responseInfo;

    public zze(int code, String message, String domain, zze cause, Object responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }
}
