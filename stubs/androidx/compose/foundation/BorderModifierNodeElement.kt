// Bridge for Compose foundation's border element as the compiled-form code builds it (width in dp as a float).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.unit.dp

fun BorderModifierNodeElement(width: Float, brush: Brush, shape: Shape): Modifier = Modifier.border(width.dp, brush, shape)

fun BorderModifierNodeElement(width: Float, brush: c0_2, shape: Shape): Modifier = BorderModifierNodeElement(width, brush.brush, shape)
