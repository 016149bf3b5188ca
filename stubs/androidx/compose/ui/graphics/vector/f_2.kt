// Compose's ImageVector under its machine-shortened name: hands on to the real class.
package androidx.compose.ui.graphics.vector

typealias f_2 = ImageVector
