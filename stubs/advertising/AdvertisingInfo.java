// Stand-in for the Hisavana store of the advertising id.
package advertising;

public final class AdvertisingInfo {
    public static String advertisingId = "";
}
