// Stand-in for Google Mobile Ads' initialization callback interface (machine-shortened, not served).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface L8 extends IInterface {
}
