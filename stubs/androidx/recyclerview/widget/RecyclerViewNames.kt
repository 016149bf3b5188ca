// Shortened names of RecyclerView's types that TypedDelegate uses; LayoutManager and LayoutParams hand on to the real ones.
package androidx.recyclerview.widget

import android.view.View

typealias t_2 = RecyclerView.LayoutManager
typealias u_2 = RecyclerView.LayoutParams

/** The edges of a layout's children and of the layout itself, for bounds checks. */
interface M_2 {
    fun w(index: Int): View?
    fun n(): Int
    fun t(): Int
    fun f(view: View): Int
    fun B(view: View): Int
}
