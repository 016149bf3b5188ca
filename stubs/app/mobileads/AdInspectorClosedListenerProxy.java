// Stand-in for Google Mobile Ads' ad inspector closed listener proxy (renamed here).
package app.mobileads;

import android.os.IBinder;

public final class AdInspectorClosedListenerProxy implements AdInspectorClosedListener {
    public final IBinder remote;

    public AdInspectorClosedListenerProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
