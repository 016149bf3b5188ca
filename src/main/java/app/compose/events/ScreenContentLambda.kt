/*
 * Builds Compose content for one of two activities, picked by kind. Kind 0 casts activity to
 * MainActivity and remembers observers that feed StateUpdater instances for state and for the
 * owner state. It hands those observers with the activity to the pick and error events' d method
 * and renders HomeScreen.content. Any other kind casts activity to SharePdfActivity, hands a
 * UriCallback observer to shareUri's d method, and renders SharePdfScreen.content only once state
 * holds a String. Both branches skip all work when the change bits and a skipping composer allow
 * it.
 */
package app.compose.events

import androidx.activity.ComponentActivity
import androidx.activity.compose.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import androidx.lifecycle.d

import com.welroto.image.to.pdf.MainActivity
import com.welroto.image.to.pdf.SharePdfActivity
import com.welroto.image.to.pdf.presentaion.component.UriCallback
import com.welroto.image.to.pdf.presentaion.screen.SharePdfScreen
import com.welroto.image.to.pdf.presentaion.screen.StateUpdater

import home.HomeScreen

class ScreenContentLambda(
    val activity: ComponentActivity,
    val state: MutableState<Any?>,
    val owner: Any,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(params: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val composer = params as Composer
                val bits = (changed as Number).toInt()
                // When the masked bits equal 0b0010 and the composer is skipping, skipToGroupEnd() is called
                // and nothing below runs.
                if (((bits and 0b1011) == 0b0010) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = activity as MainActivity
                    val imageViewModel = scope.imageViewModel
                    val repository = imageViewModel.pdfRepository
                    val session = repository.pickEvent
                    // Each remembered observer sits in its own replace group with a distinct key,
                    // so the two rememberedValue slots stay apart.
                    composer.startReplaceGroup(1052089525)

                    // The observer lives in a composer slot. It is built only when rememberedValue() returns
                    // Composer.Empty, stored with updateRememberedValue, and reused on later compositions.
                    var pickObserver: Any? = composer.rememberedValue()
                    if (pickObserver === Composer.Empty) {
                        pickObserver = ObserverFunctionWrapper(
                            StateUpdater(
                                state,
                                2,
                            ),
                            0,
                        )

                        composer.updateRememberedValue(pickObserver)
                    }
                    composer.endReplaceGroup()

                    // On every recomposition the remembered wrapper, not a new one, is what gets
                    // passed to session.d along with the activity.
                    session.d(scope, pickObserver as Observer<Any?>)

                    val imageViewModel2 = scope.imageViewModel
                    val repository2 = imageViewModel2.pdfRepository
                    val session2 = repository2.errorEvent
                    composer.startReplaceGroup(1052093256)

                    var errorObserver: Any? = composer.rememberedValue()
                    // Kind 0 reads owner as a MutableState; the other kind reads it as a j_2.
                    val errorState = owner as MutableState<Any?>
                    if (errorObserver === Composer.Empty) {
                        errorObserver = ObserverFunctionWrapper(
                            StateUpdater(
                                errorState,
                                3,
                            ),
                            0,
                        )

                        composer.updateRememberedValue(errorObserver)
                    }

                    composer.endReplaceGroup()

                    session2.d(scope, errorObserver as Observer<Any?>)

                    val imageViewModel3 = scope.imageViewModel

                    HomeScreen.content(
                        state,
                        errorState,
                        imageViewModel3,
                        composer,
                        566,
                    )
                }
            }

            else -> {
                val composer = params as Composer
                val bits = (changed as Number).toInt()
                // For example, changed = 6 masks to 0b0010, so a skipping composer skips the
                // group; changed = 3 masks to 0b0011, so the content is built again.
                if (((bits and 0b1011) == 0b0010) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = activity as SharePdfActivity
                    val vm = scope.sharePdfViewModel
                    val pdfSessionSelector = vm.shareUri
                    // Unlike kind 0, this observer is not remembered, so a new wrapper is built on
                    // every run of this branch.
                    val uriObserver = ObserverFunctionWrapper(
                        UriCallback(
                            scope,
                            state,
                            owner as j_2,
                            1,
                        ),
                        1,
                    )
                    pdfSessionSelector.d(scope, uriObserver)

                    // A null state value renders nothing and returns early; a non-null value that
                    // is not a String throws ClassCastException.
                    val pdf = state.value as String? ?: return Unit
                    SharePdfScreen.content(pdf, composer, 0)
                }
            }
        }
    }
}
