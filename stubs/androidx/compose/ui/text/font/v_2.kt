// Bridge for Compose's FontWeight constants under a shortened name: the real weights.
package androidx.compose.ui.text.font

object v_2 {
    @JvmField val f = FontWeight.Medium
    @JvmField val g = FontWeight.SemiBold
}
