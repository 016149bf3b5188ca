// Stand-in for the Hisavana SDK's event-bundle helper: a new Bundle, a copy of the given one when there is one.
package util;

import android.os.Bundle;

public final class BundleFactory {
    public static Bundle newBundle(Bundle from) {
        return from == null ? new Bundle() : new Bundle(from);
    }

    public static Bundle create(Bundle from) {
        return newBundle(from);
    }

    /** The common fields (device, network) came from the SDK's tracker, which is not had: none are added. */
    public static void appendCommon(Bundle bundle) {
    }
}
