// Stand-in for the Hisavana SDK's settings (not served): its settings value.
package settings;

public final class SdkSettings {
    public static volatile int value;
}
