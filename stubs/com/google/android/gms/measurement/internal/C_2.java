// Stand-in for the measurement SDK's remote service interface (bound by the platform).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

public interface C_2 {
    String T0(zzo appInfo) throws RemoteException;

    void A_3(Bundle params, zzo appInfo) throws RemoteException;

    /** The trigger URIs; the platform's service is not bound here, so there are none. */
    default java.util.List A(Bundle params, zzo appInfo) throws RemoteException {
        return java.util.Collections.emptyList();
    }

    /** The event bundled for upload; the platform's service is not bound here, so it is empty. */
    default byte[] l3(zzbf event, String appId) throws RemoteException {
        return new byte[0];
    }
}
