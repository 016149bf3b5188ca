// Stand-in for the Hisavana video viewability measurer: the video ads whose visibility is measured, its main-thread
// handler and the measuring pass (c), which counts its runs.
package com.cloud.hisavana.sdk.manager;

import android.os.Handler;
import android.os.Looper;

import com.cloud.hisavana.sdk.AdRef;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class VideoMeasureManager {
    public static final CopyOnWriteArrayList<AdRef> adRefs = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<AdRef> measureList = adRefs;
    public static final AtomicInteger passes = new AtomicInteger();
    public static final Handler a = new Handler(Looper.getMainLooper());
    public static final Runnable c = passes::incrementAndGet;

    /** Runs a measuring pass on the main thread. */
    public static void startMeasure() {
        a.removeCallbacks(c);
        a.post(c);
    }
}
