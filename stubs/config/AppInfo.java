// Stand-in for the Hisavana SDK's app settings: the app id set at the SDK's start.
package config;

public final class AppInfo {
    public static String appId;
}
