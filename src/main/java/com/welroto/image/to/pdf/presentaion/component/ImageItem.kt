/*
 * Renders one grid cell for an ImageModel: a full-width box of fixed height that loads the model's
 * uri through Glide, cropped to fill it. When selected is true, a half-transparent black layer
 * with a check icon is drawn over the image. A tap anywhere calls onClick with the same model, and
 * selection is not stored here: the caller decides and passes it back in through selected.
 */
package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.welroto.image.to.pdf.R
import com.welroto.image.to.pdf.domain.model.ImageModel
import theme.checkTintColor

// Composable to display an image item in a grid
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ImageItem(imageModel: ImageModel, selected:Boolean, onClick:(ImageModel)->Unit) {
    // Padding comes before clickable, so taps in the spacing_4 margin do not reach onClick. Height
    // comes from image_item_height and width follows the grid cell.
    Box(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.spacing_4))
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.image_item_height))
            .clickable { onClick(imageModel)}) {
        // Load image from URI using Glide; fill container and crop to fit
        GlideImage(
            model = imageModel.uri,
            contentDescription = "image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Overlay shown when this item is selected
        if (selected) {
            // Drawn after the image inside the same Box, so it stacks on top. fillMaxSize makes
            // the dim layer cover the whole image.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            ) {
                // No alignment is given, so the icon sits at the Box's default top-start corner.
                Icon(
                    Icons.Filled.CheckCircle,
                    contentDescription = "check",
                    tint = checkTintColor,
                )
            }
        }
    }
}

/** The compiled-form call of ImageItem (ImageItemContent), with the composer it hands over. */
@JvmName("ImageItemCompiled")
fun ImageItem(imageModel: ImageModel, selected: Boolean, onClick: (ImageModel) -> Unit, composer: Composer, changed: Int) =
    composer.compose { ImageItem(imageModel, selected, onClick) }
