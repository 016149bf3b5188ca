// Stand-in for Gson's TypeToken (renamed): a type and its raw class; hands on to the served TypeToken.
package tokens;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class TypeRef<T> {
    public final Type type;
    public final Class<? super T> rawType;

    @SuppressWarnings("unchecked")
    public TypeRef(Type type) {
        // Gson's TypeToken stores the type canonicalized; this stub keeps it as given.
        this.type = type;
        this.rawType = (Class<? super T>) TypeToken.get(type).getRawType();
    }
}
