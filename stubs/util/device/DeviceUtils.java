// Stand-in for the Athena SDK's device identifiers: read from the platform, empty when the
// platform refuses them.
package util.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.firebase.b_2;

public final class DeviceUtils {
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIid(int slot) {
        try {
            TelephonyManager manager = b_2.t().getSystemService(TelephonyManager.class);
            String imei = manager.getImei(slot);
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIsd(int subscriptionId) {
        try {
            TelephonyManager manager = b_2.t().getSystemService(TelephonyManager.class)
                    .createForSubscriptionId(subscriptionId);
            String subscriberId = manager.getSubscriberId();
            return subscriberId == null ? "" : subscriberId;
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAid() {
        String id = Settings.Secure.getString(b_2.t().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSn() {
        try {
            return Build.getSerial();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The mobile country code of the network operator, or "" without one. */
    public static String getMcc() {
        String operator = b_2.t().getSystemService(TelephonyManager.class).getNetworkOperator();
        return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    /** The package that installed this app, or "" when unknown. */
    public static String getInstaller() {
        Context context = b_2.t();
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    public static void logError(String message, Exception error) {
        Log.e("Omid", message, error);
    }

    /** A key code as Compose packs it into a key: in the high 32 bits. */
    public static long packSpValue(int keyCode) {
        return (long) keyCode << 32;
    }
}
