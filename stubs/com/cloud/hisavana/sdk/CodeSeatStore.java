// Stand-in for the Hisavana SDK's code-seat store holder (not served): the one seat store.
package com.cloud.hisavana.sdk;

import com.google.android.gms.internal.measurement.N1_2;

public final class CodeSeatStore {
    public static final N1_2 instance = new N1_2();
}
