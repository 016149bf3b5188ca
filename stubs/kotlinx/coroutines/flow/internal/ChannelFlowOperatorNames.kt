// Stand-in for kotlinx.coroutines' ChannelFlowOperator in the one-type-parameter shape this tree uses; the library's
// own class keeps its name at run time, so this one is reached through a type alias.
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

typealias ChannelFlowOperator<T> = FlowOperator<T>

/** A flow that collects its upstream into a collector. */
abstract class FlowOperator<T> {
    /** Collects the upstream flow into [collector]. */
    abstract suspend fun i(collector: FlowCollector<T>)
}
