/*
 * Wraps one ImageItem call as a (Composer, Int) function, capturing the image, the selection flag,
 * the click callback and a changed mask.
 */
package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.runtime.Composer
import com.welroto.image.to.pdf.domain.model.ImageModel

class ImageItemContent(
    val imageModel: ImageModel,
    val selected: Boolean,
    val onClick: (ImageModel) -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of the stored mask is forced on before c_2.b0; for example, 4 becomes 5.
        val updatedChanged = androidx.compose.runtime.c_2.b0(this.changed or 1)
        ImageItem(imageModel, selected, onClick, composer, updatedChanged)
    }
}
