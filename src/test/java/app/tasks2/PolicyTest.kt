package app.tasks2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PolicyTest {

    @Test
    fun policyCopiesTheAllowedViolationsInOrder() {
        val source = linkedMapOf("b" to setOf(1), "a" to setOf(2))
        val policy = Policy(setOf("penaltyLog"), source)
        source.clear()
        assertEquals(listOf("b", "a"), policy.allowedViolations.keys.toList())
        assertTrue(Policy.DEFAULT.flags.isEmpty() && Policy.DEFAULT.allowedViolations.isEmpty())
        assertTrue(runCatching { Policy(emptySet<Any>(), mapOf(1 to setOf<Any>())) }.exceptionOrNull() is ClassCastException)
    }
}
