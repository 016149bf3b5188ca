// Stand-in for a Google Mobile Ads internal (not served): its background executor, handing back a listenable future.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.z_2;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class mc {
    public static final Background a = new Background();

    public static final class Background {
        private final ExecutorService pool = Executors.newCachedThreadPool();

        public z_2 a(Callable<?> task) {
            Result result = new Result();
            pool.execute(() -> {
                try {
                    result.set(task.call());
                } catch (Throwable t) {
                    result.setException(t);
                }
            });
            return result;
        }
    }

    static final class Result extends AbstractFuture<Object> implements z_2 {
        @Override
        protected boolean set(Object value) {
            return super.set(value);
        }

        @Override
        protected boolean setException(Throwable t) {
            return super.setException(t);
        }
    }
}
