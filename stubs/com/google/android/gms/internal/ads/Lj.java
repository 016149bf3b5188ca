// Stand-in for a Google Mobile Ads internal signal parameters (not served).
package com.google.android.gms.internal.ads;

public class Lj {
}
