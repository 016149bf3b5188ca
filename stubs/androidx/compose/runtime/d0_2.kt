// Stand-ins for Compose's state types under machine-shortened names: hand on to the Compose runtime.
package androidx.compose.runtime

typealias d0_2<T> = MutableState<T>

typealias Z_2 = MutableFloatState

/** Runs composable content with the composer and changed flags that compiled-form code hands over. */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(flags: Int, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, flags)
