// Stand-in for the Hisavana SDK's cloud-config manager (not served): the applier of the config and its version.
package com.cloud.hisavana.sdk;

public final class CloudConfigManager {
    public static final CloudConfigManager instance = new CloudConfigManager();
    public final ConfigApplier applier = new ConfigApplier();
    public int configVersion;
}
