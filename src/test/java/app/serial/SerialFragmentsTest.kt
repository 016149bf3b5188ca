/*
 * Tests SerialDescriptorImpl's printing and equality, MultiIterator over arrays, descriptors and a
 * view's children, IterableWrapper's iterators of several kinds, and DescriptorInvoker's two
 * modes. int and string are leaf descriptors reused as element types, and point builds a class
 * descriptor whose elements DescriptorBuilder adds in the order given. Integer tags passed to the
 * constructors choose which kind of iterator or action is made.
 */
package app.serial

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import app.serializers.BaseClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import android.widget.FrameLayout
import app.functions.Action
import app.support.ExtendedDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.StructureKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SerialFragmentsTest {
    private val int = SerialDescriptorImpl("kotlin.Int", PrimitiveKind.INT, 0, emptyList(), DescriptorBuilder())
    private val string = SerialDescriptorImpl("kotlin.String", PrimitiveKind.STRING, 0, emptyList(), DescriptorBuilder())

    private fun point(vararg elements: Pair<String, Descriptor>) = SerialDescriptorImpl(
        "Point", StructureKind.CLASS, elements.size, emptyList(),
        DescriptorBuilder().apply { elements.forEach { (name, descriptor) -> DescriptorBuilder.addElement(this, name, descriptor) } },
    )

    @Test
    fun descriptorPrintsItsElementsAndComparesByNameAndElementKinds() {
        val point = point("x" to int, "y" to int)
        assertEquals("Point(x: kotlin.Int, y: kotlin.Int)", point.toString())
        // Equal name and element descriptors give equal objects and hashes; making y a string
        // breaks equality.
        assertEquals(point("x" to int, "y" to int), point)
        assertEquals(point("x" to int, "y" to int).hashCode(), point.hashCode())
        assertNotEquals(point("x" to int, "y" to string), point)
        // Duplicate element names collapse to one entry in serialNames.
        assertEquals(setOf("x"), point("x" to int, "x" to int).serialNames)
    }

    @Test
    fun iteratorsWalkTheirSourcesAndFailPastTheEnd() {
        // An IntArray is walked as unsigned values, giving 1u and 2u.
        assertEquals(listOf(1u, 2u), MultiIterator(intArrayOf(1, 2)).asSequence().toList())
        // Only the count and names are supplied, and the iterator yields the element names in
        // index order.
        val names = object : ExtendedDescriptor {
            override val elementsCount = 3
            override val elementNames = arrayOf("a", "b", "c")
        }
        assertEquals(listOf("a", "b", "c"), MultiIterator(names).asSequence().toList())

        val booleans = MultiIterator(booleanArrayOf(true))
        booleans.next()
        // Past the last element, every further next keeps throwing NoSuchElementException, and
        // remove is unsupported.
        repeat(2) { assertTrue(runCatching { booleans.next() }.exceptionOrNull() is NoSuchElementException) }
        assertTrue(runCatching { booleans.remove() }.exceptionOrNull() is UnsupportedOperationException)
    }

    @Test
    fun childIteratorRemovesTheChildItLastReturned() {
        val context = RuntimeEnvironment.getApplication()
        val group = FrameLayout(context)
        val (a, b, c) = List(3) { View(context).also(group::addView) }
        val children = MultiIterator(group, 2)
        children.next()
        children.next()
        // The second next returned b, so remove takes b out of the group, and the following next
        // still returns c: the position is adjusted for the removal.
        children.remove()
        assertEquals(listOf(a, c), List(group.childCount) { group.getChildAt(it) })
        assertEquals(c, children.next())
    }

    @Test
    fun iterableWrapperMakesAFreshIteratorOfEachKind() {
        // The second argument picks the iterator kind: 2 for ints, 3 for longs, 4 for floats, 6
        // for indexed values, 7 for split ranges.
        assertEquals(listOf(1, 2), IterableWrapper(intArrayOf(1, 2), 2).toList())
        assertEquals(listOf(5L), IterableWrapper(longArrayOf(5L), 3).toList())
        assertEquals(listOf(1.5f), IterableWrapper(floatArrayOf(1.5f), 4).toList())
        val action = object : Action { override fun invoke() = listOf("p", "q").iterator() }
        val indexed = IterableWrapper(action, 6)
        assertEquals(listOf(IndexedValue(0, "p"), IndexedValue(1, "q")), indexed.toList())
        // Each iteration invokes the action for a new iterator, so toList can be called twice with
        // the same result.
        assertEquals(indexed.toList(), indexed.toList())
        // "ab,,c" split on ',' gives 0..1 for "ab", the empty range 3..2 between the commas, and
        // 4..4 for "c".
        assertEquals(listOf(0..1, 3..2, 4..4), IterableWrapper(kotlin.text.e_2("ab,,c", ','), 7).toList())
    }

    @Test
    fun invokerColoursTheSystemBarsLightAndBindsThePolymorphicDescriptorToItsClass() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).also { activity.setContentView(it) }
        // The type-3 invoker sets both bar colours to systemBarColor and requests light icons on
        // both bars.
        DescriptorInvoker(view, 3).invoke()
        val bar = theme.ContentStyles.systemBarColor.toArgb()
        assertEquals(listOf(bar, bar), listOf(activity.window.statusBarColor, activity.window.navigationBarColor))
        val controller = WindowCompat.getInsetsController(activity.window, view)
        assertTrue(controller.isAppearanceLightStatusBars && controller.isAppearanceLightNavigationBars)

        // The type-4 invoker builds an OPEN polymorphic descriptor named after the class, with the
        // two elements type and value.
        val polymorphic = DescriptorInvoker(BaseClassSerializer(kotlin.jvm.internal.c_2(Point::class.java)), 4).invoke() as Descriptor
        assertEquals("kotlinx.serialization.Polymorphic<Point>" to PolymorphicKind.OPEN, polymorphic.serialName to polymorphic.kind)
        assertEquals(listOf("type", "value"), (0 until polymorphic.elementsCount).map { polymorphic.getElementName(it) })
    }

    /**
     * Empty class whose name appears in the polymorphic descriptor's serial name.
     */
    class Point
}
