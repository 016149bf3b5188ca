// Bridge for Compose's CompositionLocalMap under its shortened name o0_2: the real interface.
package androidx.compose.runtime

typealias o0_2 = CompositionLocalMap
