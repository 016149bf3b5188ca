// Stand-in for a Google Mobile Ads internal signal request (not served).
package com.google.android.gms.internal.ads;

public class zzbyy {
}
