// Bridge for Compose foundation's background and clickable modifiers under a shortened name: hands on to the real ones.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.colorOf

object f_2 {
    @JvmStatic
    fun d(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)

    /** clickable; bit 0 of defaults leaves it enabled. onClick is any Function0 (the Java-typed ones too). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun h(modifier: Modifier, enabled: Boolean, label: String?, onClick: Any, defaults: Int): Modifier =
        modifier.clickable(enabled = enabled || defaults and 1 != 0, onClickLabel = label, onClick = onClick as () -> Unit)
}
