// Stand-in for androidx.webkit's boundary-interface reflection helper: hands on to the served one.
package reflection;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import java.lang.reflect.InvocationHandler;

public final class CursorUtils {
    /** The handler seen as an instance of the boundary interface, or null for a null handler. */
    public static Object castTo(Class<?> type, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler);
    }
}
