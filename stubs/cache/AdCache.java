// Stand-in for an ad cache (renamed): loaded ads by request id.
package cache;

import java.util.concurrent.ConcurrentHashMap;

public final class AdCache {
    public final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();
}
