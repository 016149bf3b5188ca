// Stand-in for kotlinx.coroutines' CancellableContinuationImpl under a shortened name: hands on to a served CancellableContinuation.
package kotlinx.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class k_2 implements Continuation<Object> {
    public final CancellableContinuation<Object> delegate;

    public k_2(CancellableContinuation<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    public boolean r(Throwable cause) {
        return delegate.cancel(cause);
    }
}
