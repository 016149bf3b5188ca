// Stand-in for the measurement SDK's remote service interface (bound by the platform).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

public interface C_2 {
    String T0(zzo appInfo) throws RemoteException;

    void A_3(Bundle params, zzo appInfo) throws RemoteException;
}
