// Stand-in for Google Mobile Ads' remote mediation-adapter listener under a machine-shortened name (ad service, not served): no remote side here.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class D9 {
    /** Tells the remote side that the ad closed. */
    public void zzf() throws RemoteException {}

    /** Tells the remote side that the ad opened. */
    public void zzp() throws RemoteException {}
}
