// Stand-in for Compose's layout node under a machine-shortened name: its depth and place order.
package androidx.compose.ui.node

class B_2(depth: Int, private val placeOrder: Int) {
    @JvmField
    val D = Delegate(depth)

    fun u(): Int = placeOrder

    class Delegate(depth: Int) {
        @JvmField
        val r = Measure(depth)
    }

    class Measure(@JvmField val B: Int)
}
