// Stand-in for Compose's Key equality (renamed): compares packed key codes.
package keys;

public final class KeyCompare {
    public static boolean matches(long key, long other) {
        return key == other;
    }
}
