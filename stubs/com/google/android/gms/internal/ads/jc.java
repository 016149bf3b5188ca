// Shortened name of android-gif-drawable's GifRenderingExecutor: a scheduled pool for the render tasks.
package com.google.android.gms.internal.ads;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class jc extends ScheduledThreadPoolExecutor {
    public jc(int corePoolSize, RejectedExecutionHandler handler) {
        super(corePoolSize, handler);
    }
}
