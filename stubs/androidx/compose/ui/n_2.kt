// Bridge for Compose UI's Modifier companion under a shortened name: the empty Modifier.
package androidx.compose.ui

object n_2 {
    @JvmField val a: Modifier = Modifier
}
