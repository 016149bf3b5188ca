// Stand-in for the gateway library's logger (renamed here, not served): writes to the Android log under GatewayConfig's settings.
package app.gateway;

import android.util.Log;

import java.util.Arrays;

public final class GatewayLog {
    public static final GatewayLog logger = new GatewayLog(GatewayConfig.config);

    public final LogConfig settings;

    public GatewayLog(LogConfig settings) {
        this.settings = settings;
    }

    public void debug(String message) {
        Log.d(settings.tag, message);
    }

    public void log(String tag, Object[] args, int priority) {
        Log.println(priority, tag, Arrays.toString(args));
    }
}
