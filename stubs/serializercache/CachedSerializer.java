// Stand-in for kotlinx.serialization's cache entry (renamed): holds one serializer.
package serializercache;

import serialization.Serializer;

public final class CachedSerializer {
    public final Serializer serializer;

    public CachedSerializer(Serializer serializer) {
        this.serializer = serializer;
    }
}
