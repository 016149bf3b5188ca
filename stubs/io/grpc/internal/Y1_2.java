// Stand-in for gRPC's shared resource instance under a shortened name: its reference count.
package io.grpc.internal;

public class Y1_2 {
    public int b;
}
