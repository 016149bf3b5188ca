// Stand-in for gRPC's round-robin balancer under this tree's name: hands on to grpc-util's.
package loadbalance.roundrobin;

import io.grpc.LoadBalancer;
import io.grpc.M_2;
import io.grpc.Status;
import io.grpc.LoadBalancerProvider;

public final class RoundRobinLoadBalancer extends M_2 {
    private final LoadBalancer delegate;

    public RoundRobinLoadBalancer(LoadBalancer.Helper helper) {
        this.delegate = PROVIDER.newLoadBalancer(helper);
    }

    // grpc-util's provider is public, its outer class is not.
    private static final LoadBalancerProvider PROVIDER;

    static {
        try {
            // Balancing is grpc-util's own round-robin, built by reflection; if that provider
            // can't be loaded, this class fails to initialize with ExceptionInInitializerError.
            PROVIDER = (LoadBalancerProvider) Class.forName("io.grpc.util.SecretRoundRobinLoadBalancerProvider$Provider")
                .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Status acceptResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        return delegate.acceptResolvedAddresses(resolvedAddresses);
    }

    @Override
    public void handleNameResolutionError(Status error) {
        delegate.handleNameResolutionError(error);
    }

    @Override
    public void requestConnection() {
        delegate.requestConnection();
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }
}
