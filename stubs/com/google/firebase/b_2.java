// Stand-in for the shortened common-util helper (not served): the application context and Gson JSON.
package com.google.firebase;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class b_2 {
    private static final Gson GSON = new Gson();

    public static Context context;

    /** The application context: the one set, else that of the running process. */
    public static Context t() {
        if (context != null) {
            return context;
        }
        try {
            return context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String E(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T p(Class<T> type, String json) {
        return GSON.fromJson(json, type);
    }

    public static <T> T q(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
