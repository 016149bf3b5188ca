/*
 * Hands the collector, unchanged, to the operator's i method.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.i_2

internal suspend fun <T> ChannelFlowOperator<T>.collectWithContextUndispatched(
    collector: i_2<T>
) {
    i(collector)
}
