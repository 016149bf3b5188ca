// Stand-in for the Hisavana video viewability measurer: its main-thread handler and the
// measuring pass (c), which counts its runs.
package com.cloud.hisavana.sdk.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public final class VideoMeasureManager {
    public static final AtomicInteger passes = new AtomicInteger();
    public static final Handler a = new Handler(Looper.getMainLooper());
    public static final Runnable c = passes::incrementAndGet;
}
