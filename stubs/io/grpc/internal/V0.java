// Stand-in for gRPC's transport listener under a shortened name.
package io.grpc.internal;

public interface V0 {
    void n(boolean inUse);

    void o(io.grpc.g0_2 status);

    void p();
}
