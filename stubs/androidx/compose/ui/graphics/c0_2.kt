// Bridge for Compose's SolidColor built from a packed colour under a shortened name: holds the real brush.
package androidx.compose.ui.graphics

class c0_2(color: Long) {
    val brush: Brush = SolidColor(colorOf(color))
}
