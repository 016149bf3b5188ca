/*
 * Checks that a RoundRobinProvider registered in a fresh gRPC LoadBalancerRegistry is found under
 * "round_robin". It also checks that the provider reports priority 5 and is available, and that it
 * turns an empty config map into a config holding the text "no service config". Finally it checks
 * that the provider builds a RoundRobinLoadBalancer from a minimal helper.
 */
package loadbalance.roundrobin

import io.grpc.ConnectivityState
import io.grpc.EquivalentAddressGroup
import io.grpc.LoadBalancer
import io.grpc.LoadBalancerRegistry
import io.grpc.ManagedChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RoundRobinProviderTest {

    @Test
    fun registeredProviderGivesARoundRobinBalancer() {
        val registry = LoadBalancerRegistry()
        registry.register(RoundRobinProvider())
        val provider = registry.getProvider("round_robin") as RoundRobinProvider
        assertEquals(5, provider.priority)
        assertTrue(provider.isAvailable)
        assertEquals("no service config", provider.parseLoadBalancingPolicyConfig(mapOf<String, Any>()).config)

        val helper = object : LoadBalancer.Helper() {
            // Throws if called. The test only builds the balancer and checks its type, so no
            // channel is needed.
            override fun createOobChannel(eag: EquivalentAddressGroup, authority: String): ManagedChannel = throw UnsupportedOperationException()
            override fun updateBalancingState(state: ConnectivityState, picker: LoadBalancer.SubchannelPicker) {}
            override fun getAuthority() = "example"
        }
        assertTrue(provider.newLoadBalancer(helper) is RoundRobinLoadBalancer)
    }
}
