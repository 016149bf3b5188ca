// Stand-in for gRPC's stream close reporter under a shortened name: records the closing status.
package io.grpc.internal;

public class a_2 {
    public io.grpc.g0_2 status;
    public ClientStreamListener.RpcProgress progress;
    public io.grpc.a0_2 trailers;

    public void b(io.grpc.g0_2 status, ClientStreamListener.RpcProgress progress, io.grpc.a0_2 trailers) {
        this.status = status;
        this.progress = progress;
        this.trailers = trailers;
    }
}
