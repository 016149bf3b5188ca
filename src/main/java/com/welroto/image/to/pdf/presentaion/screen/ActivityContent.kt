/*
 * Builds the Compose content for a rating dialog and for two activities. RatingDialogContent draws
 * an image, a message and a row of five star images, and reports the tapped star as a rating from
 * 1 to 5 through its callback. MainActivityContent and SharePdfActivityContent each create
 * remembered state, wrap their body in ContentStyles.Content with both status bar flags off, and
 * pass the activity and that state to a body composable. The share screen also registers a
 * permission request launcher before building its body.
 */
package com.welroto.image.to.pdf.presentaion.screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.welroto.image.to.pdf.MainActivity
import com.welroto.image.to.pdf.R
import com.welroto.image.to.pdf.SharePdfActivity
import com.welroto.image.to.pdf.presentaion.component.addSpacerHeight
import content.ScreenContentLambdaBody
import content.SharePdfContentBody
import handlers.SharePdfResultHandler
import kotlin.collections.emptyList
import theme.ContentStyles
import theme.DialogBackgroundColor

@Composable
fun RatingDialogContent(onRatingSelected: (Int) -> Unit) {
    // The rounded background is drawn on the outer Box, so the padded Column sits inside the
    // dialog shape.
    Box(
        modifier = Modifier.background(
            DialogBackgroundColor,
            RoundedCornerShape(dimensionResource(R.dimen.corner_10))
        )
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.rating_dialog_padding)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.rating_image),
                contentDescription = "",
                modifier = Modifier
                    .size(dimensionResource(R.dimen.rating_image_size))
                    .clip(CircleShape)
            )
            addSpacerHeight(15)
            Text(
                text = "We are a small team dedicated to building great apps. Your 5-star rating would help us a lot!",
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp
            )
            addSpacerHeight(15)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // One clickable star per rating value
                for (index in 0 until 5) {
                    // Each star reports index + 1, so the stars from left to right give ratings 1
                    // to 5; for example, tapping the fourth star (index 3) passes 4. The click
                    // lambda is remembered for each star, keyed on the callback and the index, so
                    // it is rebuilt only when the callback changes.
                    Image(
                        painter = painterResource(R.drawable.rating_star),
                        contentDescription = "",
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.rating_star_size))
                            .clip(CircleShape)
                            .clickable(
                                onClick = remember(onRatingSelected, index) {
                                    { onRatingSelected(index + 1) }
                                }
                            )
                    )
                }
            }
        }
    }
}

@Composable
fun MainActivityContent(activity: MainActivity) {
    // Both lists start empty and are remembered, so they survive recomposition. The body receives
    // the state holders themselves, so it can read them and replace their values.
    val itemsState = remember { mutableStateOf(emptyList<Any>()) }
    val selectedItemsState = remember { mutableStateOf(emptyList<Any>()) }
    ContentStyles.Content(statusBarColor = false, darkStatusIcons = false) {
        ScreenContentLambdaBody(activity, itemsState, selectedItemsState)
    }
}

@Composable
fun SharePdfActivityContent(activity: SharePdfActivity) {
    // The launcher is registered during composition, so it exists before the body can launch a
    // request. The granted or denied result is passed to SharePdfResultHandler.
    val launcher = rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
        SharePdfResultHandler(activity, 7)
    )
    // Starts as null. SharePdfContentBody receives the state holder itself rather than its current
    // value.
    val pdfState = remember { mutableStateOf<Any?>(null) }
    ContentStyles.Content(statusBarColor = false, darkStatusIcons = false) {
        SharePdfContentBody(activity, pdfState, launcher)
    }
}
