/*
 * Walks one of several sources by index. The kind decides how hasNext, next and remove treat the
 * source, and position holds the index state. Most kinds count up from zero, while the descriptor
 * constructor starts position at elementsCount and counts down. Kinds 5 to 8 undo the increment
 * when indexing fails and rethrow as NoSuchElementException. Only kind 2, which walks a
 * ViewGroup's children, supports remove.
 */
package app.serial

import android.view.ViewGroup
import androidx.collection.W_2
import app.support.ExtendedDescriptor

internal class MultiIterator(val source: Any, val kind: Int) : MutableIterator<Any?> {
    /**
     * For counting-up kinds, this is the index of the next element; for kind 0, it is the number
     * of names left.
     */
    var position = 0

    /**
     * The secondary constructors fix the kind. The primary constructor must be given a kind that
     * matches the source, because each branch casts the source to its own type.
     */
    constructor(array: Array<*>) : this(array, 8)

    constructor(array: IntArray) : this(array, 3)

    constructor(array: FloatArray) : this(array, 7)

    constructor(array: DoubleArray) : this(array, 6)

    constructor(array: BooleanArray) : this(array, 5)

    // Walks the element names from the first to the last, counting down
    constructor(descriptor: ExtendedDescriptor) : this(descriptor, 0) {
        // Starting from the count lets hasNext simply test position > 0.
        position = descriptor.elementsCount
    }

    override fun hasNext(): Boolean = when (kind) {
        0 -> position > 0
        1 -> position < (source as W_2).f()
        2 -> position < (source as ViewGroup).childCount
        3 -> position < (source as IntArray).size
        4 -> position < (source as kotlin.collections.e_2<*>).size
        5 -> position < (source as BooleanArray).size
        6 -> position < (source as DoubleArray).size
        7 -> position < (source as FloatArray).size
        else -> position < (source as Array<*>).size
    }

    override fun next(): Any? {
        return when (kind) {
            // With 3 elements, position goes 3, 2, 1 and reads indices 0, 1, 2, because the
            // decrement happens after the value is used in the index expression.
            0 -> (source as ExtendedDescriptor).let { it.elementNames[it.elementsCount - position--] }
            1 -> (source as W_2).g(position++)
            // A null child is treated as running past the end.
            2 -> (source as ViewGroup).getChildAt(position++) ?: throw IndexOutOfBoundsException()
            3 -> {
                // Bounds are checked before position moves, and each Int is returned reinterpreted
                // as UInt, so -1 comes back as 4294967295u.
                val index = position
                if (index < (source as IntArray).size) {
                    position = index + 1
                    (source as IntArray)[index].toUInt()
                } else {
                    throw NoSuchElementException(position.toString())
                }
            }
            4 -> {
                if (!hasNext()) throw NoSuchElementException()
                (source as kotlin.collections.e_2<*>).get(position++)
            }
            5 -> try {
                (source as BooleanArray)[position++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // The index was already incremented before the access failed. Stepping back keeps
                // position at the size, so later calls keep failing the same way.
                position--
                throw NoSuchElementException(e.message)
            }
            6 -> try {
                (source as DoubleArray)[position++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                position--
                throw NoSuchElementException(e.message)
            }
            7 -> try {
                (source as FloatArray)[position++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                position--
                throw NoSuchElementException(e.message)
            }
            else -> try {
                (source as Array<*>)[position++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                position--
                throw NoSuchElementException(e.message)
            }
        }
    }

    override fun remove() {
        when (kind) {
            // The pre-decrement targets the child last returned by next and leaves position on the
            // child that moves into its slot, so no child is skipped.
            2 -> (source as ViewGroup).removeViewAt(--position)
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
