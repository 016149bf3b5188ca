// Stand-in for a Firebase measurement internal (analytics service, not served): the receiver of trigger broadcasts.
package adcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.measurement.internal.g0_2;

public final class TriggerReceiver extends BroadcastReceiver {
    public final g0_2 measurement;

    public TriggerReceiver(g0_2 measurement) {
        this.measurement = measurement;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
