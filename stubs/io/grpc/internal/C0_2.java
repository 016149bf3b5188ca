// Stand-in for gRPC's delayed stream under a shortened name: whether it closed and its listener.
package io.grpc.internal;

public class C0_2 {
    public boolean z;
    public w_2 u = new w_2();
}
