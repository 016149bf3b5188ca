/*
 * Offers the round-robin policy to the gRPC registry. d builds a new RoundRobinLoadBalancer on
 * each call. e ignores the config map and returns a result carrying "no service config".
 */
package loadbalance.roundrobin;

import io.grpc.M_2;
import io.grpc.N_2;
import io.grpc.b0_2;
import io.grpc.d_2;

import java.util.Map;

/** The provider for the "round_robin" balancing policy. */
public final class RoundRobinProvider extends N_2 {
  public static final int DEFAULT_PRIORITY = 0;

  @Override
  public String a() {
    return "round_robin";
  }

  @Override
  public int b() {
    return 5;
  }

  @Override
  public boolean c() {
    return true;
  }

  @Override
  public final M_2 d(d_2 helper) {
    return new RoundRobinLoadBalancer(helper);
  }

  @Override
  public b0_2 e(Map rawLoadBalancingPolicyConfig) {
    return new b0_2("no service config");
  }
}
