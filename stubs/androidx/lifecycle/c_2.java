// Shortened name of lifecycle-common's ClassesInfoCache.CallbackInfo: an observer class's callbacks by event.
package androidx.lifecycle;

import java.util.List;
import java.util.Map;

public final class c_2 {
    /** The callbacks by event. */
    public final Map<Lifecycle.Event, List<ClassesInfoCache.MethodReference>> a;

    public c_2(Map<Lifecycle.Event, List<ClassesInfoCache.MethodReference>> eventToHandlers) {
        this.a = eventToHandlers;
    }

    /** Calls each callback of the list on target; a null list calls none. */
    public static void a(List<?> handlers, LifecycleOwner source, Lifecycle.Event event, Object target) {
        if (handlers != null) {
            for (int i = handlers.size() - 1; i >= 0; i--) {
                ((ClassesInfoCache.MethodReference) handlers.get(i)).invokeCallback(source, event, target);
            }
        }
    }
}
