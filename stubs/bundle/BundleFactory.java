// Stand-in for the Hisavana SDK's event-bundle helper under its other name (create = util.BundleFactory.newBundle).
package bundle;

import android.os.Bundle;

public final class BundleFactory {
    public static Bundle create(Bundle from) {
        return util.BundleFactory.newBundle(from);
    }

    /** The common fields (device, network) came from the SDK's tracker, which is not had: none are added. */
    public static void appendCommon(Bundle bundle) {
    }
}
