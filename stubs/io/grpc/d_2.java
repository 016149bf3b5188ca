// Shortened name of gRPC's LoadBalancer.Helper: hands every call on to the channel's helper.
package io.grpc;

public final class d_2 extends io.grpc.util.ForwardingLoadBalancerHelper {
    public final LoadBalancer.Helper a;

    public d_2(LoadBalancer.Helper helper) {
        this.a = helper;
    }

    @Override
    protected LoadBalancer.Helper delegate() {
        return a;
    }
}
