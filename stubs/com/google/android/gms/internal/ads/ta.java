// Stand-in for Google Mobile Ads' offline utils creator proxy (machine-shortened, not served).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.ValueWrapper;

public final class ta extends K8 implements va, sa {
    public ta(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    /** Asks the remote creator for offline utils; null when it gives no binder. */
    public sa i3(ValueWrapper context, w9 creator) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeStrongBinder(context);
            data.writeStrongBinder(creator);
            remote.transact(1, data, reply, 0);
            reply.readException();
            IBinder utils = reply.readStrongBinder();
            return utils == null ? null : new ta(utils, "com.google.android.gms.ads.internal.offline.IOfflineUtils", 1);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
