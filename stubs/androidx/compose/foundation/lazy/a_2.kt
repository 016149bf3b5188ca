// Stand-in for a Compose lazy-layout helper under a machine-shortened name: compares slot indexes.
package androidx.compose.foundation.lazy

object a_2 {
    @JvmStatic
    fun b(left: Int, right: Int): Int = Integer.compare(left, right)
}
