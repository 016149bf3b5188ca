// Shortened name of gRPC's NameResolver.ConfigOrError for a parsed policy config.
package io.grpc;

public final class b0_2 {
    public final Object a;

    public b0_2(Object config) {
        this.a = config;
    }
}
