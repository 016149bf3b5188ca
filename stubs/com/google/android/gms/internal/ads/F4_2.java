// Stand-in for Google Mobile Ads' Binder stub base (machine-shortened, not served): checks the token, hands the call to K3.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class F4_2 extends Binder implements IInterface {
    public F4_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return K3(code, data, reply);
    }

    public abstract boolean K3(int code, Parcel data, Parcel reply) throws RemoteException;
}
