package v4

import androidx.compose.ui.graphics.Color

/** The tints and bar colour the compiled-form screens read. */
object ContentStyles {
    @JvmField val iconTint = Color(0xFF212121).value.toLong()
    @JvmField val arrowTint = PrimaryColor.value.toLong()
    val systemBarColor = BackgroundColor
}
