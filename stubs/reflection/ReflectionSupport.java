// Stand-in for Gson's ReflectionHelper (renamed): hands on to the served one.
package reflection;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

import records.RecordAccess;

public final class ReflectionSupport {
    public static final RecordAccess helper = new RecordAccess();

    public static String describe(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
