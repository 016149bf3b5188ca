// Bridge for Compose's Composer under its shortened name j_2: the real interface.
package androidx.compose.runtime

typealias j_2 = Composer
