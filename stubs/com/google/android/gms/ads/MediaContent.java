// Stand-in for Google Mobile Ads' native media content under its shortened members (ad service, not served).
package com.google.android.gms.ads;

import android.os.RemoteException;

public class MediaContent {
    /** The remote media content. */
    public interface Delegate {
        Object zzh() throws RemoteException;

        boolean d() throws RemoteException;
    }

    public final Delegate a;
    public final VideoController b;

    public MediaContent(Delegate a, VideoController b) {
        this.a = a;
        this.b = b;
    }
}
