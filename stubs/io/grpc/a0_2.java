// Stand-in for gRPC's Metadata under a shortened name: hands on to the served Metadata.
package io.grpc;

public final class a0_2 {
    public final Metadata metadata = new Metadata();
}
