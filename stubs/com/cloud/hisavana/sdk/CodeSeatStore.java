// Stand-in for the Hisavana SDK's code-seat store holder (not served): the one seat store under the names its callers use.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.google.android.gms.internal.measurement.N1_2;

import java.util.concurrent.ConcurrentHashMap;

public final class CodeSeatStore {
    public static final N1_2 instance = new N1_2();
    public static final N1_2 manager = instance;
    public static final N1_2 INSTANCE = instance;
    @SuppressWarnings("unchecked")
    public static final ConcurrentHashMap<String, ConfigCodeSeatDTO> seatCache = (ConcurrentHashMap<String, ConfigCodeSeatDTO>) instance.c;
}
