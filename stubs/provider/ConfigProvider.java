// Stand-in for the Hisavana SDK's device-id provider (not served): no advertising-id or cell service here, so both are empty.
package provider;

public final class ConfigProvider {
    public static String getGaid() {
        return "";
    }

    public static String getBaseStation() {
        return "";
    }
}
