// Stand-in for Google Mobile Ads' ad listener interface (machine-shortened, not served).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface y9 extends IInterface {
}
