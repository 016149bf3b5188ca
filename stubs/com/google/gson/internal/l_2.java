// Stand-in for Gson's access check under a shortened name: hands on to the served ReflectionAccessFilterHelper.
package com.google.gson.internal;

import java.lang.reflect.AccessibleObject;

public final class l_2 {
    public static final l_2 a = new l_2();

    public boolean a(Object object, AccessibleObject member) {
        return ReflectionAccessFilterHelper.canAccess(member, object);
    }
}
