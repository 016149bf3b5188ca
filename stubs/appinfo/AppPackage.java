// Stand-in for the Hisavana SDK's app info (not served): the app's package name.
package appinfo;

public final class AppPackage {
    public static String getPackageName() {
        return com.google.firebase.b_2.t().getPackageName();
    }
}
