/*
 * Adapts a one-argument function to an androidx Observer that calls it on every onChanged. Kind 0
 * invokes the delegate directly, and any other kind first casts it to UriCallback. Equality and
 * hashing both go through the function delegate, so two wrappers around the same delegate compare
 * equal.
 */
package app.compose.events

import androidx.lifecycle.Observer
import com.welroto.image.to.pdf.presentaion.component.PdfLambda as UriCallback
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionWrapper(
    val delegate: Function1<Any?, Any?>,
    val kind: Int,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = when (kind) {
            0 -> delegate
            else -> delegate as UriCallback
        }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> delegate.invoke(value)
            else -> (delegate as UriCallback).invoke(value)
        }
    }

    /**
     * Both kinds hash the delegate, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> getFunctionDelegate().hashCode()
        else -> getFunctionDelegate().hashCode()
    }

    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.functionDelegate
        else -> other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.functionDelegate
    }
}
