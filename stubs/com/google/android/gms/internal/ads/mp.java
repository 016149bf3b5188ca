// Stand-in for a Google Mobile Ads mediation listener under a machine-shortened name (ad service, not served): it holds the remote listener.
package com.google.android.gms.internal.ads;

import mediation.MediationListener;

public class mp implements MediationListener {
    public final Object b;

    public mp(Object b) {
        this.b = b;
    }
}
