// Bridge for Compose UI's SoftwareKeyboardController under its shortened names N0_2 / e0_2: hands on to the real interface.
package androidx.compose.ui.platform

typealias N0_2 = SoftwareKeyboardController

typealias e0_2 = SoftwareKeyboardController

fun e0_2.a() = hide()
