// Stand-in for Play services' blocking connection to the advertising-id service (renamed here): hands on to the served BlockingServiceConnection.
package app.adid;

import android.os.IBinder;

import com.google.android.gms.common.BlockingServiceConnection;

public final class AdvertisingConnection extends BlockingServiceConnection {
    public AdvertisingConnection(int kind) {
    }

    /** Waits for the bound service's binder. */
    public IBinder getBinder() throws InterruptedException {
        return getService();
    }
}
