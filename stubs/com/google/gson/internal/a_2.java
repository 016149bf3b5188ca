// Stand-in for Gson's reflection access filter helper under a shortened name: hands on to the served one.
package com.google.gson.internal;

import com.google.gson.ReflectionAccessFilter;

import java.util.List;

public final class a_2 {
    /** What the filters say of reflection, asked for a plain class. */
    public static ReflectionAccessFilter.FilterResult e(List<ReflectionAccessFilter> filters) {
        return ReflectionAccessFilterHelper.getFilterResult(filters, Object.class);
    }
}
