// Stand-in for gRPC's SynchronizationContext under a shortened name: hands on to the served one.
package io.grpc;

import java.util.concurrent.Executor;

public final class h0_2 implements Executor {
    private final SynchronizationContext context = new SynchronizationContext((thread, error) -> {
        throw new IllegalStateException(error);
    });

    @Override
    public void execute(Runnable task) {
        context.execute(task);
    }
}
