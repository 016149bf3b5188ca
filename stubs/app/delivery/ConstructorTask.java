// Stand-in for Gson's no-args constructor creator (renamed): calls the constructor.
package app.delivery;

import com.google.gson.JsonIOException;
import com.google.gson.internal.i_2;

import java.lang.reflect.Constructor;

public final class ConstructorTask implements i_2 {
    private final Constructor<?> constructor;
    public final int kind;

    public ConstructorTask(Constructor<?> constructor, int kind) {
        this.constructor = constructor;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // Unlike Gson's own RuntimeException, this stub throws JsonIOException for every
            // reflective failure.
            throw new JsonIOException("Failed to invoke constructor " + constructor, e);
        }
    }
}
