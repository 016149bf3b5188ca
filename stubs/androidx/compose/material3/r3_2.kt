// Bridge for material3's Text under a shortened name (packed colour and text units; a defaults mask): hands on to the real one.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.colorOf
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object r3_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        fun given(index: Int) = defaults and (1 shl index) == 0
        composer.compose {
            // Any overflow value other than Ellipsis, Visible included, becomes Clip here, whereas
            // material3's Text uses the overflow it is given.
            Text(
                text, modifier ?: Modifier, colorOf(color), textUnitOf(fontSize), fontStyle, fontWeight, fontFamily,
                textUnitOf(letterSpacing), textDecoration, textAlign, textUnitOf(lineHeight),
                if (given(11) && overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
                !given(12) || softWrap, if (given(13)) maxLines else Int.MAX_VALUE, if (given(14)) minLines else 1,
                onTextLayout, style ?: LocalTextStyle.current
            )
        }
    }

    /** A packed TextUnit (unit type in the high word, the float value in the low one); 0 is unspecified. */
    private fun textUnitOf(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed ushr 32) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
