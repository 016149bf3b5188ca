// Stand-in for a merged library helper (renamed): kind 24 a splitter's separator matcher; kind 25 an Unsafe
// allocator of a class; kind 26 an EnumMap creator of a type (Gson and Guava).
package shared;

import com.google.gson.JsonIOException;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.i_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

public final class IndexedDelegate implements i_2 {
    public final Object target;
    public final int kind;

    public IndexedDelegate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object construct() {
        try {
            if (kind == 25) {
                return UnsafeAllocator.INSTANCE.newInstance((Class<?>) target);
            }
            if (kind == 26 && target instanceof ParameterizedType) {
                Type key = ((ParameterizedType) target).getActualTypeArguments()[0];
                if (key instanceof Class) {
                    return new EnumMap((Class) key);
                }
            }
        } catch (Exception e) {
            throw new JsonIOException("Unable to create instance of " + target, e);
        }
        throw new JsonIOException("Invalid EnumMap type: " + target);
    }
}
