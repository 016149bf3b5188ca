// Stand-in for gRPC's Status under a shortened name: hands on to the served io.grpc.Status.
package io.grpc;

public final class g0_2 {
    public final Status status;

    public g0_2(Status status) {
        this.status = status;
    }
}
