// Bridge for material3's Icon under a shortened name (packed tint; a defaults mask): hands on to the real one.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.colorOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object e1 {
    @JvmStatic
    fun a(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { Icon(painter, description, modifier ?: Modifier, if (defaults and 8 != 0) LocalContentColor.current else colorOf(tint)) }

    @JvmStatic
    fun b(image: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { Icon(image, description, modifier ?: Modifier, if (defaults and 8 != 0) LocalContentColor.current else colorOf(tint)) }
}
