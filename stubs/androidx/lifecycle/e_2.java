// Shortened name of lifecycle-common's ClassesInfoCache: the callback info per observer class, read from the real cache.
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    public static final e_2 c = new e_2();

    /** The callback info by observer class. */
    public final Map<Class<?>, c_2> a = new HashMap<>();

    /** Reads the annotated callbacks of klass and keeps them. */
    public c_2 a(Class<?> klass, Method[] declaredMethods) {
        c_2 info = new c_2(ClassesInfoCache.sInstance.getInfo(klass).mEventToHandlers);
        a.put(klass, info);
        return info;
    }
}
