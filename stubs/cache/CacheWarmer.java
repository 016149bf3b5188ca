// Stand-in for the SDK's cache warm-up.
package cache;

public final class CacheWarmer {
    public static void warmUp() {
    }
}
