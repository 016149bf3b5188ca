// Stand-in for the Hisavana analytics bundle factory (not served): a new Bundle, copying the given one.
package util;

import android.os.Bundle;

public final class BundleFactory {
    public static Bundle create(Bundle from) {
        return from == null ? new Bundle() : new Bundle(from);
    }
}
