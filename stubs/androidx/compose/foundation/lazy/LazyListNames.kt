// Bridge for Compose's lazy-list scope and its item intervals under shortened names (n_2, h_2, g_2): hands on to LazyListScope.items.
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composable

typealias n_2 = LazyListScope

typealias h_2 = LazyListScope

/** One interval of items: its key, content type and content (a composable LazyItemScope.(index) lambda). */
class g_2(val key: ((Int) -> Any)?, val type: (Int) -> Any?, val item: Any)

/** The scope's interval list: a(size, interval) adds size items of that interval. */
class IntervalAdder(private val scope: LazyListScope) {
    @Suppress("UNCHECKED_CAST")
    fun a(size: Int, interval: g_2) =
        scope.items(size, interval.key, interval.type, interval.item as @Composable LazyItemScope.(Int) -> Unit)
}

val LazyListScope.a get() = IntervalAdder(this)
