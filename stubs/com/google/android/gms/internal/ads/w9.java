// Stand-in for Google Mobile Ads' ad listener stub (machine-shortened, not served): L3 turns a binder into a listener.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class w9 extends F4_2 implements y9 {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAdListener";

    public w9() {
        super(DESCRIPTOR);
    }

    public static y9 L3(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof y9 ? (y9) local : new K8(binder, DESCRIPTOR, 0);
    }

    @Override
    public boolean K3(int code, Parcel data, Parcel reply) {
        return false;
    }
}
