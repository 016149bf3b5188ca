// Stand-in for PolyGamma's platform helper (not served): permission, feature and system-service look-ups.
package platform;

import android.content.Context;
import android.content.pm.PackageManager;

public final class SystemLookups {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasFeature(Context context, String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }

    public static Object getSystemService(Context context, Class<?> serviceClass, String name) {
        return context.getSystemService(serviceClass);
    }
}
