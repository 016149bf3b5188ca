// Stand-in for Play services' instant-app check under another name: hands on to the served wrappers.InstantApps.
package instantapps;

import android.content.Context;

public final class InstantApps {
    public static boolean isInstantApp(Context context) {
        return com.google.android.gms.common.wrappers.InstantApps.isInstantApp(context);
    }
}
