// Stand-in for Gson's EnumSet creator (renamed).
package factory;

import com.google.gson.JsonIOException;
import com.google.gson.internal.i_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class TypedFactory implements i_2 {
    private final Type type;
    public final int kind;

    public TypedFactory(Type type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object construct() {
        if (type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return EnumSet.noneOf((Class) element);
            }
        }
        throw new JsonIOException("Invalid EnumSet type: " + type);
    }
}
