// Stand-in for a Google Mobile Ads internal (not served): the ad loader type a click tracker is given.
package com.google.android.gms.internal.ads;

public interface Gb {
}
