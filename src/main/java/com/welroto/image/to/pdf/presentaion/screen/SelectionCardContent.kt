/*
 * Draws the selection card's top bar inside a caller's column. It has a back button that pops the
 * navigation stack and a title chosen by selector: 0 for the image picker, any other value for the
 * PDF list. While imageSelect holds entries it also shows a close button. That button runs a
 * remembered ClearImageSelectionAction on the same SnapshotStateList, so clearing the list
 * triggers a recomposition that hides the button again.
 */
package com.welroto.image.to.pdf.presentaion.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import theme.TitleColor

/**
 * Содержимое карточки выбора: кнопка назад, заголовок (Select Image / All PDF)
 * и кнопка очистки выбора, пока выбор не пуст.
 */
class SelectionCardContent(
    private val imageSelect: SnapshotStateList<String>,
    private val navController: NavController,
    private val selector: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope): Unit {
        // Only 0 picks the image branch; 1, -1 or any other value shows "All PDF".
        when (selector) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                    // weight(1f) gives the title all width left after the icons, which pushes the
                    // close button to the row's right end.
                    Text(
                        text = "Select Image",
                        modifier = Modifier.weight(1f),
                        color = TitleColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Reading the SnapshotStateList here subscribes this composition, so adding
                    // the first uri shows the button and clearing the list removes it.
                    if (imageSelect.isNotEmpty()) {
                        // remember with no keys keeps the action made on this branch's first
                        // composition, holding the list reference passed at that time.
                        IconButton(onClick = remember { ClearImageSelectionAction(imageSelect, 0) }) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                }
            }
            else -> {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                    Text(
                        text = "All PDF",
                        modifier = Modifier.weight(1f),
                        color = TitleColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    if (imageSelect.isNotEmpty()) {
                        // The selector passed is 1, but ClearImageSelectionAction clears the list
                        // for any value, as in the image branch.
                        IconButton(onClick = remember { ClearImageSelectionAction(imageSelect, 1) }) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}
