// Stand-in for GMA's network error.
package com.google.android.gms.internal.ads;

public class zzapv extends Exception {
    public zzapv(String message) {
        super(message);
    }
}
