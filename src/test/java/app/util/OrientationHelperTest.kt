/*
 * Tests how OrientationHelper measures space and how OrientationRole handles registration and type
 * visiting. helper() makes an OrientationRole whose hooks only append to events, so each assertion
 * reads back the order in which the hooks fired. events belongs to the test instance and is shared
 * by every helper that one test creates.
 */
package app.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.t_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.ParameterizedType
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

@RunWith(RobolectricTestRunner::class)
class OrientationHelperTest {
    private val events = mutableListOf<String>()

    private fun helper(kind: Int) = object : OrientationRole(kind) {
        override fun onFirstAdded() { events += "first" }
        override fun onLastRemoved() { events += "last" }
        override fun visitTypeVariable(t: TypeVariable<*>) { events += "var ${t.name}" }
        override fun visitWildcard(t: WildcardType) { events += "wildcard" }
        override fun visitClass(t: Class<*>) { events += "class ${t.simpleName}" }
        override fun visitParameterized(t: ParameterizedType) { visitTypes(*t.actualTypeArguments) }
    }

    @Test
    fun recyclerHelperMeasuresAlongItsOrientationAndRefusesOthers() {
        val manager = object : t_2() {
            override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(0, 0)
            override fun getWidth() = 100
            override fun getHeight() = 200
            override fun getPaddingLeft() = 5
            override fun getPaddingBottom() = 13
        }
        // Horizontal space is width minus left and right padding: 100 - 5 - 0 = 95. Vertical space
        // is height minus top and bottom padding: 200 - 0 - 13 = 187.
        assertEquals(95, OrientationHelper.forOrientation(manager, 0).totalSpace)
        assertEquals(187, OrientationHelper.forOrientation(manager, 1).totalSpace)
        assertEquals("invalid orientation", runCatching { OrientationHelper.forOrientation(manager, 2) }.exceptionOrNull()?.message)
    }

    @Test
    fun registrationCallsBackOnFirstAddAndLastRemoval() {
        val registry = helper(6)
        registry.updateRegistration("a", true)
        registry.updateRegistration("b", true)
        registry.updateRegistration("a", false)
        // Removing x, which was never added, fires nothing. last fires only when b, the final
        // entry, is removed.
        registry.updateRegistration("x", false)
        registry.updateRegistration("b", false)
        assertEquals(listOf("first", "last"), events)
        val identities = helper(9)
        // Kind 9 compares by identity. A new String equal to a is added, and removing the literal
        // a does not remove it, so last is not heard again.
        identities.updateRegistration(String(charArrayOf('a')), true)
        identities.updateRegistration("a", false)
        assertEquals(listOf("first", "last", "first"), events)
    }

    @Test
    fun typeVisitorVisitsEachTypeOnceAndForgetsAFailedVisit() {
        val visitor = helper(6)
        val listOfE = Iterable::class.java.getMethod("iterator").genericReturnType
        // String and the type variable T are each reported once. null is skipped, Iterator<T> is
        // walked through its argument T, and the repeated String and T have already been seen.
        visitor.visitTypes(String::class.java, null, listOfE, String::class.java, Iterable::class.java.typeParameters[0])
        assertEquals(listOf("class String", "var T"), events)
        val failing = object : OrientationRole(6) {
            override fun visitClass(t: Class<*>) { throw IllegalStateException() }
        }
        assertTrue(runCatching { failing.visitTypes(Int::class.java) }.isFailure)
        // The second call fails too, so a type whose visit threw is not kept as visited.
        assertTrue(runCatching { failing.visitTypes(Int::class.java) }.isFailure)
    }
}
