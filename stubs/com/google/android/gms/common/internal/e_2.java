// Stand-in for a Play services internal (the base of a service client; not served under this name): keeps what it is given.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Looper;

public abstract class e_2 {
    public final int serviceId;
    public final Context context;
    public final Looper looper;
    public final b_2 callbacks;
    public final c_2 failures;

    public e_2(int serviceId, Context context, Looper looper, b_2 callbacks, c_2 failures) {
        this.serviceId = serviceId;
        this.context = context;
        this.looper = looper;
        this.callbacks = callbacks;
        this.failures = failures;
    }
}
