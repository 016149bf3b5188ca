// Shortened name of Compose's ScrollScope.
package androidx.compose.foundation.gestures

typealias P_2 = ScrollScope
