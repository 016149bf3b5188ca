/*
 * Opaque ARGB theme colours; the leading FF of each literal is full alpha.
 */
package theme

import androidx.compose.ui.graphics.Color

val PrimaryColor = Color(0xFFD32F2F)
val BackgroundColor = Color(0xFFF5F5F5)
val AccentColor = Color(0xFFFFCDD2)
val SecondaryColor = Color(0xFFBBDEFB)
val checkTintColor = Color(0xFF388E3C)
val fieldContainerColor = Color(0xFFFFFFFF)
