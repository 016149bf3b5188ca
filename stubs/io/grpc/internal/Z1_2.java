// Stand-in for gRPC's SharedResourceHolder.Resource under a shortened name: closes an instance.
package io.grpc.internal;

public interface Z1_2 {
    void close(Object instance);
}
