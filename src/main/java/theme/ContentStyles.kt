package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import app.serial.DescriptorInvoker
import androidx.compose.ui.graphics.Color

val DialogBackgroundColor = Color(0xFFFFFFFF)
val TitleColor = Color(0xFF212121)

object ContentStyles {
    /** The tints the compiled-form screens read (packed values). */
    @JvmField val iconTint = TitleColor.value.toLong()
    // value is a ULong, and toLong keeps the same 64 bits, as iconTint does.
    @JvmField val arrowTint = PrimaryColor.value.toLong()
    val systemBarColor = BackgroundColor

    /** The app's theme around an activity's content; the system bars take the screen's colour. */
    @Composable
    fun Content(statusBarColor: Boolean, darkStatusIcons: Boolean, content: @Composable () -> Unit) {
        val view = LocalView.current
        // SideEffect runs after every successful composition. The edit-mode check keeps layout
        // previews from running it.
        if (!view.isInEditMode) SideEffect { DescriptorInvoker(view, 3)() }
        MaterialTheme(content = content)
    }
}
