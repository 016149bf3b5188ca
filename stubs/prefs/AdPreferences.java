// Stand-in for the Hisavana SDK's preferences (not served): the SDK's own SharedPreferences file, "hisavana".
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {
    public static final AdPreferences instance = new AdPreferences();

    public SharedPreferences prefs() {
        return com.google.firebase.b_2.t().getSharedPreferences("hisavana", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean def) { return prefs().getBoolean(key, def); }
    public int getInt(String key, int def) { return prefs().getInt(key, def); }
    public long getLong(String key, long def) { return prefs().getLong(key, def); }
    public String getString(String key, String def) { return prefs().getString(key, def); }
    public void putBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    public void putInt(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    public void putLong(String key, long value) { prefs().edit().putLong(key, value).apply(); }
    public void putString(String key, String value) { prefs().edit().putString(key, value).apply(); }
}
