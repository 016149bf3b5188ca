// Stand-in for the SDK config: the Athena folders, keys and parsed server config, and the
// Hisavana preference switches.
package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.b_2;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();
    public static String eventDir = "athena_events";
    public static String uploadDir = "athena_upload";
    public static byte[] defaultKey = new byte[16];
    public static Object serverConfig;
    public static Object backupConfig;

    public static void parse(String config) throws JSONException {
        if (!config.isEmpty()) {
            serverConfig = new JSONObject(config);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences preferences = b_2.t().getSharedPreferences("hisavana_config", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }
}
