// Shortened name of gRPC's LoadBalancerProvider: the provider's own members, handed on to the real provider's.
package io.grpc;

import java.util.Map;

public abstract class N_2 extends LoadBalancerProvider {
    /** The policy name. */
    public abstract String a();

    /** The priority among providers of the same policy. */
    public abstract int b();

    /** Whether the provider can be used. */
    public abstract boolean c();

    /** A new balancer bound to the helper. */
    public abstract M_2 d(d_2 helper);

    /** The parsed policy config. */
    public abstract b0_2 e(Map rawLoadBalancingPolicyConfig);

    @Override
    public final String getPolicyName() {
        return a();
    }

    @Override
    public final int getPriority() {
        return b();
    }

    @Override
    public final boolean isAvailable() {
        return c();
    }

    @Override
    public final LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return d(new d_2(helper));
    }

    @Override
    public final NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawConfig) {
        return NameResolver.ConfigOrError.fromConfig(e(rawConfig).a);
    }
}
