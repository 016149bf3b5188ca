// Stand-in for the Hisavana SDK's offline-download state (not served): whether an offline ad download is going on.
package app.delivery;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SeatConfigHolder {
    public final int kind;
    public final AtomicBoolean loading = new AtomicBoolean();

    public SeatConfigHolder(int kind) {
        this.kind = kind;
    }
}
