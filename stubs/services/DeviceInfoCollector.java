// Stand-in for the PolyGamma SDK's device info collector (not served): reads the host's process, device,
// app, OS, network and locale into a tracking event.
package services;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import java.util.Locale;
import tracking.TrackingEvent;

public final class DeviceInfoCollector {
    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }

    public static void addDeviceInfo(TrackingEvent event, Context context) {
        event.fields.put("device_manufacturer", Build.MANUFACTURER);
        event.fields.put("device_model", Build.MODEL);
    }

    public static void addAppInfo(TrackingEvent event, Context context) {
        event.fields.put("app_package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            event.fields.put("app_version", info.versionName);
        } catch (Exception e) {
            event.fields.put("app_version", "");
        }
    }

    public static void addOsInfo(TrackingEvent event, Context context) {
        event.fields.put("os_version", Build.VERSION.RELEASE);
        event.fields.put("os_sdk", Build.VERSION.SDK_INT);
    }

    public static void addNetworkInfo(TrackingEvent event, Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        event.fields.put("network_type", info == null ? "none" : info.getTypeName());
    }

    public static void addLocaleInfo(TrackingEvent event, Context context) {
        event.fields.put("locale", Locale.getDefault().toLanguageTag());
    }
}
