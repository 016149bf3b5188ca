// Stand-in for the Hisavana SDK's id provider under another name (not served): the same as core.ConfigProvider.
package base;

public final class ConfigProvider {
    public static String generateRequestId() {
        return core.ConfigProvider.createRequestId();
    }
}
