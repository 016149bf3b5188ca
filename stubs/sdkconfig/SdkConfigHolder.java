// Stand-in for the Hisavana holder of the cloud SDK config.
package sdkconfig;

public final class SdkConfigHolder {
    public static SdkConfig config = new SdkConfig();
}
