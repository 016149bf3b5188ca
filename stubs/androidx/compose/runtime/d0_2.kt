// Bridge for Compose's MutableState under its shortened name d0_2: the real interface.
package androidx.compose.runtime

typealias d0_2<T> = MutableState<T>
