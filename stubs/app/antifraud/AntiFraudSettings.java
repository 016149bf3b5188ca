// Stand-in for the Hisavana SDK's anti-fraud module (not served): the switch and sub-function code the cloud config gives, kept in the SDK's preferences.
package app.antifraud;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import prefs.AdPreferences;

public final class AntiFraudSettings {
    public static volatile Boolean savedEnabled;
    public static final AtomicBoolean preloaded = new AtomicBoolean();

    public static void log(String msg) {
        Log.d("ADSDK_antifraud", msg);
    }

    public static void saveSwitch() {
        AdPreferences.instance.putBoolean("anti_fraud_enabled", Boolean.TRUE.equals(savedEnabled));
    }

    public static void applySubfunctions(String code) {
        AdPreferences.instance.putString("anti_fraud_subfunctions", code);
    }
}
