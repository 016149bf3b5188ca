// Stand-in for a Firebase measurement internal (analytics service, not served): one call to the measurement service.
package tasks;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.R0_2;
import com.google.android.gms.measurement.internal.zzo;

public final class ServiceTask implements Runnable {
    public final R0_2 client;
    public final int kind;
    public final zzo app;
    public final Bundle parameters;

    public ServiceTask(R0_2 client, int kind, zzo app, Bundle parameters) {
        this.client = client;
        this.kind = kind;
        this.app = app;
        this.parameters = parameters;
    }

    @Override
    public void run() {
    }
}
