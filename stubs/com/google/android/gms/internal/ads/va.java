// Stand-in for Google Mobile Ads' offline utils creator interface (machine-shortened, not served).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface va extends IInterface {
}
