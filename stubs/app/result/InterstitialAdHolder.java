// Stand-in for the SDK's key holder: its decoded key and the encoded key it comes from (none here).
package app.result;

public class InterstitialAdHolder {
    public static byte[] keyBytes = new byte[0];

    public static String encodedKey() {
        return "";
    }
}
