// Stand-in for gRPC's client transport under a shortened name.
package io.grpc.internal;

public interface V_2 {
    k0.LogId d();

    Object getAttributes();
}
