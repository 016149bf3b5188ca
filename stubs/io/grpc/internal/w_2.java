// Stand-in for gRPC's stream listener base under a shortened name: records the closing status.
package io.grpc.internal;

public class w_2 extends a_2 {
    public void d(io.grpc.g0_2 status, ClientStreamListener.RpcProgress progress, io.grpc.a0_2 trailers) {
        b(status, progress, trailers);
    }
}
