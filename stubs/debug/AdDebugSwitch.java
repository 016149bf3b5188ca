// Stand-in for the Hisavana SDK's debug switch (not served): the debug flag and the app id the SDK was set up with.
package debug;

import app.result.LogWriter;

public class AdDebugSwitch {
    public static String appId;
    public static String applicationId;

    public static boolean isEnabled() {
        return LogWriter.isDebug;
    }
}
