// Stand-in for a Firebase measurement internal (analytics service, not served): the Install Referrer service's binder proxy.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import com.google.android.gms.internal.ads.E4_2;

public class I_2 extends E4_2 implements H {
    public I_2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
