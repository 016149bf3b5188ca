/*
 * Presents one of several sources as an Iterable and builds a new iterator on every iterator()
 * call, choosing the iterator type by kind.
 */
package app.serial

import app.functions.Action
import app.support.ExtendedDescriptor

internal class IterableWrapper(val source: Any, val kind: Int) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> MultiIterator(source as ExtendedDescriptor)
            1 -> (source as Array<*>).iterator()
            2 -> (source as IntArray).iterator()
            3 -> (source as LongArray).iterator()
            // These kind numbers do not match MultiIterator's: there, the FloatArray and
            // DoubleArray constructors set kinds 7 and 6.
            4 -> MultiIterator(source as FloatArray)
            5 -> MultiIterator(source as DoubleArray)
            // The Action is invoked on every iterator() call, so each loop gets whatever iterator
            // the Action returns at that moment.
            6 -> kotlin.collections.x_2((source as Action).invoke() as Iterator<*>)
            else -> kotlin.text.d_2(source as kotlin.text.e_2)
        }
    }
}
