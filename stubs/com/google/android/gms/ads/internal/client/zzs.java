// Stand-in for Google Mobile Ads' ad size parcel (public API not served): the size a banner is built for.
package com.google.android.gms.ads.internal.client;

public final class zzs {
}
