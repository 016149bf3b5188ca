// Bridge for Compose's AnimatedVisibilityScope under its shortened name n_2: the real interface.
package androidx.compose.animation

typealias n_2 = AnimatedVisibilityScope
