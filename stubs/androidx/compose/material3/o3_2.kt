// Bridge for material3's OutlinedTextFieldDefaults.colors under a shortened name: the container and border colours given, the rest default.
package androidx.compose.material3

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.graphics.colorOf

typealias m3_2 = TextFieldColors

object o3_2 {
    @JvmStatic
    fun d(
        focusedText: Long, unfocusedText: Long, disabledText: Long, focusedContainer: Long, unfocusedContainer: Long,
        disabledContainer: Long, selection: TextSelectionColors?, focusedBorder: Long, unfocusedBorder: Long,
        c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long,
        composer: Composer, defaults: Int
    ): TextFieldColors = composer.compose {
        // Text colours, selection colours and the defaults mask are ignored here, so given text
        // colours never apply, unlike material3, which uses each colour passed.
        OutlinedTextFieldDefaults.colors(
            focusedContainerColor = colorOf(focusedContainer), unfocusedContainerColor = colorOf(unfocusedContainer),
            focusedBorderColor = colorOf(focusedBorder), unfocusedBorderColor = colorOf(unfocusedBorder)
        )
    }
}
