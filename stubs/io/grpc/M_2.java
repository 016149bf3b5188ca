// Shortened name of gRPC's LoadBalancer.
package io.grpc;

public abstract class M_2 extends LoadBalancer {
}
