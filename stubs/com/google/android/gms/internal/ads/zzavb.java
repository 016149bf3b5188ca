// Stand-in for a Google Mobile Ads internal (not served): click signals could not be added to a URL.
package com.google.android.gms.internal.ads;

public class zzavb extends Exception {
    public zzavb(String message) {
        super(message);
    }
}
