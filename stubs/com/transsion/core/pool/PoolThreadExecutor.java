// Stand-in for the Transsion core pool's worker executor: a thread pool that reports what its tasks throw.
package com.transsion.core.pool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PoolThreadExecutor extends ThreadPoolExecutor {
    public final TranssionPoolExecutor.UncaughtThrowableStrategy strategy;

    public PoolThreadExecutor(TranssionPoolExecutor.UncaughtThrowableStrategy strategy) {
        super(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        this.strategy = strategy;
    }

    @Override
    protected void afterExecute(Runnable task, Throwable thrown) {
        super.afterExecute(task, thrown);
        if (thrown != null) {
            strategy.handle(thrown);
        }
    }
}
