// Stand-in for the Hisavana SDK's report bundles (not served): the parameter bundle of an analytics event.
package report;

import android.os.Bundle;

public final class BundleFactory {
    public static Bundle create(Bundle base) {
        return base == null ? new Bundle() : new Bundle(base);
    }
}
