/*
 * Tests coroutine pieces kept in this program: a dispatcher base class with its polymorphic
 * context keys, a flow operator collected without dispatch, and a thread-local Random source.
 * QueueDispatcher stores blocks instead of running them, so the test can run a dispatched block by
 * hand and see that dispatchYield goes through dispatch. The random test checks bounds over 100
 * rounds of draws and that an empty range is refused.
 */
package kotlinx.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.FlowOperator
import kotlinx.coroutines.flow.internal.collectWithContextUndispatched
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import random.ThreadLocalRandomSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random

class CoroutineFragmentsTest {

    /** A dispatcher that queues its blocks. */
    class QueueDispatcher : BaseCoroutineDispatcher() {
        /**
         * Filled by dispatch in call order. The dispatcher never runs these blocks; the test runs
         * them itself.
         */
        val blocks = mutableListOf<Runnable>()
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            blocks += block
        }
        /**
         * Returns the continuation unchanged, so resumptions are not sent through dispatch.
         */
        override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
    }

    @Test
    fun dispatcherIsFoundByBothKeysAndDispatchesItsBlocks() {
        val dispatcher = QueueDispatcher()
        val context = EmptyCoroutineContext + dispatcher
        // The same element is found under its own key and under ContinuationInterceptor. Removing
        // it by BaseCoroutineDispatcher.Key leaves the empty context.
        assertSame(dispatcher, context[BaseCoroutineDispatcher.Key])
        assertSame(dispatcher, context[ContinuationInterceptor])
        assertSame(EmptyCoroutineContext, context.minusKey(BaseCoroutineDispatcher.Key))
        // A key whose cast refuses the element finds nothing and removes nothing.
        val otherKey = PolymorphicContextKey<ContinuationInterceptor, QueueDispatcher>(ContinuationInterceptor) { null }
        assertNull(dispatcher[otherKey])
        assertSame(dispatcher, dispatcher.minusKey(otherKey))
        var ran = false
        // dispatchYield hands the block to dispatch, so exactly one block is queued, and running
        // it sets ran.
        dispatcher.dispatchYield(context) { ran = true }
        dispatcher.blocks.single().run()
        assertTrue(ran)
        // QueueDispatcher does not override isDispatchNeeded, so this true comes from the base
        // class.
        assertTrue(dispatcher.isDispatchNeeded(context))
        assertFalse(E0_2.isDispatchNeeded(context))
    }

    @Test
    fun flowOperatorCollectsIntoTheGivenCollector() {
        val operator = object : FlowOperator<Int>() {
            // Emits 1 then 2 to whatever collector it is given.
            override suspend fun i(collector: FlowCollector<Int>) {
                collector.emit(1)
                collector.emit(2)
            }
        }
        val seen = mutableListOf<Int>()
        // The lambda acts as the collector, so seen records each emission in order.
        runBlocking { operator.collectWithContextUndispatched { seen += it } }
        assertEquals(listOf(1, 2), seen)
    }

    @Test
    fun threadLocalRandomStaysInItsBounds() {
        val random: Random = ThreadLocalRandomSource()
        // nextInt(5, 8) is half-open and gives 5..7, nextLong(3) gives 0..2, and nextInt(4) gives
        // 0..3.
        repeat(100) {
            assertTrue(random.nextInt(5, 8) in 5..7)
            assertTrue(random.nextLong(3L) in 0L..2L)
            assertTrue(random.nextInt(4) in 0..3)
        }
        // An empty range, where from equals until, must throw IllegalArgumentException, as
        // kotlin.random.Random requires.
        assertTrue(runCatching { random.nextInt(5, 5) }.exceptionOrNull() is IllegalArgumentException)
    }
}
