// Stand-in for the Hisavana SDK's device-id provider under another name (not served): the same as provider.ConfigProvider.
package support;

public final class ConfigProvider {
    public static String getGaid() {
        return provider.ConfigProvider.getGaid();
    }
}
