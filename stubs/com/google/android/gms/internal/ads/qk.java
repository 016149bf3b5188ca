// Stand-in for Google Mobile Ads' app-open load callback (not served).
package com.google.android.gms.internal.ads;

public abstract class qk {
}
