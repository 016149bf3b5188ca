// Stand-in for Google Mobile Ads' activity tracker under a shortened name (not served): the resumed activity, told to its listeners.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class S4_2 implements Application.ActivityLifecycleCallbacks {
    public Activity a;
    public Application b;
    public final Object c = new Object();
    public final List<T4_2> f = new ArrayList<>();
    public boolean j;
    public Long k;

    /** Makes the activity the current one. */
    public void a(Activity activity) {
        List<T4_2> listeners;
        synchronized (c) {
            a = activity;
            listeners = new ArrayList<>(f);
        }
        for (T4_2 listener : listeners) {
            listener.a(activity);
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) { a(activity); }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { a(activity); }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (c) {
            if (a == activity) {
                a = null;
            }
        }
    }
}
