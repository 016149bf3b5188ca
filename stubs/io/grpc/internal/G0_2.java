// Stand-in for a gRPC subchannel task under a shortened name: kind 17 records a transport's shutdown status.
package io.grpc.internal;

import app.delivery.DispatchTask;

public final class G0_2 implements Runnable {
    public final int kind;
    private final DispatchTask listener;
    private final io.grpc.g0_2 status;

    public G0_2(int kind, DispatchTask listener, io.grpc.g0_2 status) {
        this.kind = kind;
        this.listener = listener;
        this.status = status;
    }

    @Override
    public void run() {
        ((o0_2) listener.second).shutdownStatus = status;
    }
}
