// Stand-in for a library's item binder (renamed, not served): created views by id, shown in a container.
package ui

import android.view.View
import android.view.ViewGroup

interface Item {
    fun createView(): View?

    fun viewId(): Int
}

class ItemBinder(@JvmField val holder: Holder) {
    class Holder(@JvmField val state: Any?)
}

class ItemState(@JvmField val container: Container) {
    @JvmField
    var eventId: String? = null
}

/** Shows the stored views in the group, in id order, once they changed. */
class Container(private val group: ViewGroup) {
    @JvmField
    val registry = Registry()

    @JvmField
    var dirty = false

    fun refresh() {
        if (!dirty) return
        group.removeAllViews()
        registry.viewStore.views.toSortedMap().values.forEach { (it.parent as ViewGroup?)?.removeView(it); group.addView(it) }
        dirty = false
    }

    class Registry {
        @JvmField
        val viewStore = ViewStore()
    }

    class ViewStore {
        @JvmField
        val views = HashMap<Int, View>()
    }
}
