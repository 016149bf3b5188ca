// Stand-in for a Firebase measurement internal (analytics service, not served): the measurement core holding its components.
package com.google.android.gms.measurement.internal;

import android.content.Context;

import ads.frame.FrameProvider;
import task.TaskRunner;

import java.util.concurrent.atomic.AtomicInteger;

public class g0_2 {
    public final Context a;
    public String b;
    public String c;
    public String v;
    public final AtomicInteger K = new AtomicInteger();
    /** The number of components that initialize themselves. */
    public int H = 6;
    public final long L = System.currentTimeMillis();
    public boolean A;
    public final FrameProvider p = new FrameProvider() {
    };
    public final TaskRunner f = new TaskRunner();
    public final d0_2 k = new d0_2();
    public final K_2 j = new K_2();
    public final c_2 g = new c_2(this);
    public final U_2 h = new U_2(this);
    public final t1_2 m = new t1_2(this);
    public final a1_2 l = new a1_2(this);
    public final y0_2 r_2 = new y0_2(this);
    public l_2 y;
    public F_2 z;
    public E_2 w;
    public R0_2 x;

    public g0_2(Context context) {
        a = context;
    }

    /** The collection state: 0 while measurement is enabled. */
    public int i() {
        Boolean deactivated = g.M("firebase_analytics_collection_deactivated");
        return deactivated != null && deactivated ? 1 : 0;
    }

    public boolean h() {
        return A && i() == 0;
    }

    public boolean g() {
        return i() == 0;
    }

    public void p() {
        k.D();
    }

    public F_2 l() {
        return z;
    }

    public l_2 m() {
        return y;
    }

    public R0_2 o() {
        return x;
    }

    public static void f(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void c(Object component) {
        f(component);
    }

    public static void e(Object component) {
        f(component);
    }
}
