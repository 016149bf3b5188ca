// Stand-in for WorkManager's SettableFuture under a shortened name: set (j) or fail (k) once.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.AbstractFuture;

public final class i_2 extends AbstractFuture {
    public boolean j(Object value) {
        return set(value);
    }

    public boolean k(Throwable error) {
        return setException(error);
    }
}
