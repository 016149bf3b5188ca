// Stand-in for Compose's Key(nativeKeyCode) packing (renamed): the key code in the high 32 bits.
package util.device;

public final class DeviceUtils {
    public static long packSpValue(int keyCode) {
        return (long) keyCode << 32;
    }
}
