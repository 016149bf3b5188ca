// Bridge for Compose's TextAlign built from its number under a shortened name (1 Left ... 6 End): the real value.
package androidx.compose.ui.text.style

fun h_2(value: Int): TextAlign = TextAlign.values()[value - 1]
