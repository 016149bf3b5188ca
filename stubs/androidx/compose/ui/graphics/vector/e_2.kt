// Bridge for Compose's ImageVector.Builder under a shortened name (size in dp as floats; a defaults mask): the real builder.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.unit.dp

class e_2(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int) {
    /**
     * Tint, blend mode and defaults are dropped here, unlike ImageVector.Builder, which applies
     * the tint.
     */
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        /** Adds a filled path of the given nodes. */
        @JvmStatic
        fun a(builder: e_2, nodes: List<PathNode>, fill: c0_2) {
            builder.builder.addPath(nodes, fill = fill.brush)
        }
    }
}
