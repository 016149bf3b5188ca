// Stand-in for Google Mobile Ads' offline utils creator stub holder (machine-shortened, not served).
package com.google.android.gms.internal.ads;

public final class ua {
    public static final int a = 0;
}
