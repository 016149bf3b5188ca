// Stand-in for a Google Mobile Ads load failure (not served): a code and the ad error.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public final class zzeda extends Exception {
    public final int code;
    public final zze error;

    public zzeda(int code, zze error) {
        super(error.message);
        this.code = code;
        this.error = error;
    }
}
