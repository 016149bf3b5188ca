// Stand-in for the Hisavana SDK's report extras (not served): the host-supplied extra event fields, none of which are had here.
package extra;

import android.os.Bundle;

public final class ReportExtras {
    public static void append(Bundle bundle) {
    }
}
