// Stand-in for a gRPC subchannel task under a shortened name: kind 1 records a terminated transport.
package io.grpc.internal;

import app.delivery.DispatchTask;

public final class m0_2 implements Runnable {
    private final DispatchTask listener;
    public final int kind;

    public m0_2(DispatchTask listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((o0_2) listener.second).terminated.add(listener.first);
    }
}
