/*
 * Holds either a PDF-details call or a main-screen call in one function object, chosen by mode,
 * and casts its two untyped values to the types that call needs.
 */
package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.welroto.image.to.pdf.domain.model.PdfModel
import com.welroto.image.to.pdf.presentaion.screen.ShowAdThenOpenAction
import com.welroto.image.to.pdf.presentaion.screen.showMainScreen
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

class PdfDetailsOrMainScreenContent(private val subject: Any?, private val collaborator: Any?, private val changedFlags: Int, private val mode: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Mode 0 casts subject to PdfModel and collaborator to ShowAdThenOpenAction. Any other
        // mode treats them as NavController and ImageViewModel, so a mismatched pair fails with
        // ClassCastException at invoke time.
        when(mode){
            0->{
                // Like the other branch, it ignores the incoming flags and passes changedFlags
                // with its lowest bit set.
                showPdfDetails(subject as PdfModel, collaborator as ShowAdThenOpenAction, composer, (changedFlags or 1))
            }
            else->{
                showMainScreen(subject as NavController, collaborator as ImageViewModel, composer, (changedFlags or 1))
            }
        }
    }
}
