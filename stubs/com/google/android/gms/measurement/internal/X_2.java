// Stand-in for a Firebase measurement internal (analytics service, not served): one Install Referrer request.
package com.google.android.gms.measurement.internal;

public class X_2 {
    public final String a;
    public final W_2 b;

    public X_2(String packageName, W_2 client) {
        a = packageName;
        b = client;
    }
}
