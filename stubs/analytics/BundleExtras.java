// Stand-in for the Hisavana report extras: the device fields of an event.
package analytics;

import android.os.Build;
import android.os.Bundle;

public final class BundleExtras {
    public static void append(Bundle bundle) {
        bundle.putString("brand", Build.BRAND);
        bundle.putString("model", Build.MODEL);
    }
}
