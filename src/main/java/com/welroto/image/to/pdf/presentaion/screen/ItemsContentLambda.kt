/*
 * Draws one PDF row of a lazy list. It casts the entry at the index to PdfModel and shows its
 * details with a ShowAdThenOpenAction click handler. When the composer reports that nothing
 * changed, it skips the row.
 */
package com.welroto.image.to.pdf.presentaion.screen

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.welroto.image.to.pdf.domain.model.PdfModel
import com.welroto.image.to.pdf.presentaion.component.showPdfDetails
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

class ItemsContentLambda(
    private val items: List<Any?>,
    private val activity: ComponentActivity,
    private val imageViewModel: ImageViewModel,
    private val navController: NavController
) : (LazyItemScope, Int, Composer, Int) -> Unit {


    override fun invoke(
        scope: LazyItemScope, index: Int, composer: Composer, int: Int
    ) {
        var changed = int

        // Bits 1-2 record the scope: 4 if it changed, 2 if it did not. They are only filled in
        // when the caller left them zero.
        if ((changed and 6) == 0) {
            val invalid = if (composer.changed(scope)) {
                4
            } else {
                2
            }
            changed = changed or invalid
        }

        // The index uses bits 4-5 the same way: 0x20 if it changed, 0x10 if it did not.
        if ((changed and 0x30) == 0) {
            val invalid = if (composer.changed(index)) {
                0x20
            } else {
                0x10
            }
            changed = changed or invalid
        }

        // Skip recomposition when neither the scope nor the index changed
        if ((changed and 0x93) != 0x92 || !composer.skipping) {
            // Throws ClassCastException if the list holds anything other than a PdfModel.
            val pdf = items[index] as PdfModel
            composer.startReplaceGroup(-1845110436)
            showPdfDetails(
                pdf, ShowAdThenOpenAction(activity, imageViewModel, navController, pdf), composer, 0
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }

}
