// Stand-in for the Hisavana SDK's guarded task (not served): runs a task, logging what it throws.
package com.cloud.hisavana.sdk;

public final class SafeTask implements Runnable {
    public final Runnable task;

    public SafeTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            AdSdkLogger.getInstance().logError("SafeTask", android.util.Log.getStackTraceString(e));
        }
    }
}
