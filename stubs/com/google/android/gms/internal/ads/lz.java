// Stand-in for a Google Mobile Ads internal (not served): a type that only null stands for here.
package com.google.android.gms.internal.ads;

public class lz {
}
