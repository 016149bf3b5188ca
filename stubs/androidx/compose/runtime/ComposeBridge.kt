// Bridge for the compiled-form (machine-shortened) Compose calls: runs a composable body on the composer they hand over.
package androidx.compose.runtime

/** Runs the composable block in the caller's current group, as a compiled call with that composer would. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.compose(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 1)

/** Runs composable content with the composer and changed flags that compiled-form code hands over. */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(flags: Int, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, flags)
