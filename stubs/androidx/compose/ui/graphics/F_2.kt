// Stand-in for Compose's graphics-layer scope under machine-shortened names: hands on to GraphicsLayerScope.
package androidx.compose.ui.graphics

typealias F_2 = GraphicsLayerScope

typealias X_2 = GraphicsLayerScope

fun GraphicsLayerScope.i(value: Float) { scaleX = value }

fun GraphicsLayerScope.j(value: Float) { scaleY = value }

fun GraphicsLayerScope.r(value: Float) { translationX = value }

fun GraphicsLayerScope.s(value: Float) { translationY = value }
