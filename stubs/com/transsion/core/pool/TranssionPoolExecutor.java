// Stand-in for the Transsion core pool's executor settings: what to do with a task's uncaught throwable.
package com.transsion.core.pool;

import android.util.Log;

public final class TranssionPoolExecutor {
    public enum UncaughtThrowableStrategy {
        /** Logs it. */
        DEFAULT;

        public void handle(Throwable thrown) {
            Log.e("TranssionPoolExecutor", "Request threw uncaught throwable", thrown);
        }
    }
}
