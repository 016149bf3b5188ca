// Stand-in for Google Mobile Ads' Binder proxy (machine-shortened, not served): a remote listener or callback.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class K8 implements L8, y9 {
    public final IBinder remote;
    public final String descriptor;

    public K8(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
