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
    class QueueDispatcher : w_2() {
        val blocks = mutableListOf<Runnable>()
        override fun z(context: CoroutineContext, block: Runnable) {
            blocks += block
        }
        override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
    }

    @Test
    fun dispatcherIsFoundByBothKeysAndDispatchesItsBlocks() {
        val dispatcher = QueueDispatcher()
        val context = EmptyCoroutineContext + dispatcher
        assertSame(dispatcher, context[w_2.a])
        assertSame(dispatcher, context[ContinuationInterceptor])
        assertSame(EmptyCoroutineContext, context.minusKey(w_2.a))
        // A key whose cast refuses the element finds nothing and removes nothing.
        val otherKey = v_2<ContinuationInterceptor, QueueDispatcher>(ContinuationInterceptor) { null }
        assertNull(dispatcher[otherKey])
        assertSame(dispatcher, dispatcher.minusKey(otherKey))
        var ran = false
        dispatcher.A(context) { ran = true }
        dispatcher.blocks.single().run()
        assertTrue(ran)
        assertTrue(dispatcher.B(context))
        assertFalse(E0_2.B(context))
    }

    @Test
    fun flowOperatorCollectsIntoTheGivenCollector() {
        val operator = object : FlowOperator<Int>() {
            override suspend fun i(collector: FlowCollector<Int>) {
                collector.emit(1)
                collector.emit(2)
            }
        }
        val seen = mutableListOf<Int>()
        runBlocking { operator.collectWithContextUndispatched { seen += it } }
        assertEquals(listOf(1, 2), seen)
    }

    @Test
    fun threadLocalRandomStaysInItsBounds() {
        val random: Random = ThreadLocalRandomSource()
        repeat(100) {
            assertTrue(random.nextInt(5, 8) in 5..7)
            assertTrue(random.nextLong(3L) in 0L..2L)
            assertTrue(random.nextInt(4) in 0..3)
        }
        assertTrue(runCatching { random.nextInt(5, 5) }.exceptionOrNull() is IllegalArgumentException)
    }
}
