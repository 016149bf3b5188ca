/*
 * Draws a full-size top bar row for creating a PDF. It holds a back arrow that pops the navigation
 * back stack, a title, and an Export pill that appears only while selectedFile holds a file.
 * Tapping Export runs a DialogStateAction built from ratingState, so the pill changes dialog state
 * rather than exporting anything itself.
 */
package com.welroto.image.to.pdf.presentaion.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.welroto.image.to.pdf.presentaion.component.DialogStateAction
import java.io.File

@Composable
fun CreatePdfCardContent(
    selectedFile: MutableState<File?>,
    navController: NavController,
    ratingState: MutableState<Boolean>
) = Row(
    modifier = Modifier.fillMaxSize(),
    verticalAlignment = Alignment.CenterVertically
) {
    IconButton(onClick = { navController.popBackStack() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
    // weight(1f) gives the title all the width that is left over, which pushes the Export pill to
    // the right edge.
    Text(
        text = "Create New PDF",
        modifier = Modifier.weight(1f),
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium
    )
    // Reading through the delegate subscribes this row to selectedFile, so setting or clearing the
    // file recomposes the row and shows or hides Export.
    val selectedFileVal by selectedFile
    // The export button is only shown once a file exists
    if (selectedFileVal != null) {
        // remember has no keys, so the handler built when the pill first appears is kept for as
        // long as the pill stays shown. Clearing the file removes the pill, and the next file
        // builds a new handler. The clip gives the click ripple the same rounded shape as the
        // background.
        Box(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                .background(Color.White, RoundedCornerShape(50.dp))
                .clip(RoundedCornerShape(50.dp))
                .clickable(onClick = remember { DialogStateAction(ratingState, 2) })
        ) {
            Text(
                text = "Export",
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                color = Color.Gray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
