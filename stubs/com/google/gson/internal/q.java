// Stand-in for Gson's UnsafeAllocator under a shortened name: a new instance without running a constructor.
package com.google.gson.internal;

public final class q {
    public static final q a = new q();

    public Object a(Class cls) throws Exception {
        Class unsafeClass = Class.forName("sun.misc.Unsafe");
        java.lang.reflect.Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        return unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, cls);
    }
}
