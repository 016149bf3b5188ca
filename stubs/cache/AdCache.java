// Stand-in for an ad SDK's loaded-ad cache (not served): ads by slot id, also read as its entries.
package cache;

import java.util.concurrent.ConcurrentHashMap;

public class AdCache {
    public final ConcurrentHashMap<Object, Object> ads = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Object, Object> entries = ads;
}
