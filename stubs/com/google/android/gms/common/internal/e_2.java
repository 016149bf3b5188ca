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
    /** The connection-failed listener the progress callback reports to. */
    public Object r_2;
    public java.util.Set<?> requested;

    /** The scopes the client asks for. */
    public java.util.Set<?> s() {
        return java.util.Collections.emptySet();
    }

    /** Asks the service for the client's scopes; the service is a stand-in, so the request is only kept. */
    public void c(Object accountAccessor, java.util.Set<?> scopes) {
        requested = scopes;
    }

    public e_2(int serviceId, Context context, Looper looper, b_2 callbacks, c_2 failures) {
        this.serviceId = serviceId;
        this.context = context;
        this.looper = looper;
        this.callbacks = callbacks;
        this.failures = failures;
    }

    /** Disconnects the client. */
    public void h() {
        connected = false;
    }

    public boolean connected = true;
}
