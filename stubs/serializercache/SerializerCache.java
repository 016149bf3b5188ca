// Stand-in for kotlinx.serialization's serializer cache (renamed): the serializer for a class.
package serializercache;

import serialization.Serializer;

public interface SerializerCache {
    Serializer serializerFor(kotlin.reflect.c_2 type);
}
