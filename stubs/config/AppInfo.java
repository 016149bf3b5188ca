// Stand-in for the Hisavana SDK's app info (not served): the app id the SDK was set up with and its debug flag.
package config;

import app.result.LogWriter;

public final class AppInfo {
    public static String appId;

    public static boolean isDebug() {
        return LogWriter.isDebug;
    }
}
