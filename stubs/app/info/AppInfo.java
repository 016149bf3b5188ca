// Stand-in for the gateway library's app info (renamed here): this package's name and version, and a SHA-256 hex digest.
package app.info;

import android.content.pm.PackageManager;

import com.google.firebase.b_2;

import adutil.Digests;

public final class AppInfo {
    public static String getPackageName() {
        return b_2.t().getPackageName();
    }

    /** The app's version code, or 0 when the package manager does not know it. */
    public static long getVersionCode() {
        try {
            return b_2.t().getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String hash(String text) {
        return Digests.hash(text, "SHA-256");
    }
}
