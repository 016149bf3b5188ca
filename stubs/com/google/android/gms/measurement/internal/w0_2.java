// Stand-in for a Firebase measurement internal (analytics service, not served): its start parameters.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzdw;

public class w0_2 {
    public long f;
    public zzdw g;
}
