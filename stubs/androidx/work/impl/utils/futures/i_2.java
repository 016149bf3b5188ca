// Stand-in for WorkManager's shortened SettableFuture: hands on to Guava's AbstractFuture.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class i_2<V> extends AbstractFuture<V> {
    public boolean l(ListenableFuture<? extends V> future) {
        return setFuture(future);
    }

    public boolean j(V value) {
        return set(value);
    }

    public boolean k(Throwable error) {
        return setException(error);
    }
}
