// Stand-in for the Hisavana SDK's cloud-config manager (not served): the applier of the config and its version, and the state of the config requests.
package com.cloud.hisavana.sdk;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

public class CloudConfigManager {
    public static final CloudConfigManager instance = new CloudConfigManager();
    public final ConfigApplier applier = new ConfigApplier();
    public int configVersion;

    /** True while a request runs. */
    public final AtomicBoolean requesting = new AtomicBoolean(false);

    /** The stored config version. */
    public String currentVersion;

    /** The time of the last request. */
    public long lastRequestTime;

    /** The request interval. */
    public long requestInterval;

    /** Requests the cloud config; the ad server can't be had, so this only logs the request. */
    public void requestConfig(int code, String name) {
        AdSdkLogger.getInstance().log("ConfigManager", "request cloud config, code " + code + ", " + name);
    }

    /** Uses the cached configs. */
    public static void useCachedConfigs(int code, Collection<?> configs) {
        AdSdkLogger.getInstance().log("ConfigManager", "use cached config, code " + code + ", " + configs.size() + " items");
    }
}
