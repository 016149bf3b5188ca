/*
 * Wraps either one screen body or one grid cell behind two invoke operators, holding untyped first
 * and second values that each invoke casts to the types it expects. The back-stack invoke picks
 * the screen by kind, and kinds 1 and above decode their route arguments from the entry. The index
 * invoke reads one ImageModel from a list state and checks its uri against a list of selected
 * strings. Pairing a kind with values of the wrong types fails with ClassCastException at the
 * cast.
 */
package nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.welroto.image.to.pdf.domain.model.ImageModel
import com.welroto.image.to.pdf.presentaion.component.ImageItem
import com.welroto.image.to.pdf.presentaion.component.PageListLambda
import com.welroto.image.to.pdf.presentaion.screen.createPdfScreen
import com.welroto.image.to.pdf.presentaion.screen.showMainScreen
import com.welroto.image.to.pdf.presentaion.screen.showViewPdfScreen
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

class ComposableScreenContent(
    val kind: Int,
    val first: Any,
    val second: Any
) {
    // kind 0: main screen, 1: create-pdf screen, anything else: pdf viewer
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        when (kind) {
            0 -> showMainScreen(first as NavHostController, second as ImageViewModel)
            1 -> {
                // toRoute rebuilds the route object from the entry's arguments using
                // CreatePdfModel's serializer.
                val createPdfModel: CreatePdfModel = backStackEntry.toRoute()
                createPdfScreen(first as NavHostController, second as ImageViewModel, createPdfModel.img)
            }
            else -> {
                val pdfViewerRoute: PdfViewerRoute = backStackEntry.toRoute()
                showViewPdfScreen(first as NavHostController, pdfViewerRoute.path, second as ImageViewModel)
            }
        }
    }

    // grid cell: first holds the image list state, second the selected uris
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(index: Int) {
        val imageList = first as MutableState<List<ImageModel>>
        // An index outside the current list throws, so callers must iterate over the same list
        // value.
        val image = imageList.value[index]
        val selectedImages = second as SnapshotStateList<String>
        val isSelected = selectedImages.contains(imageList.value[index].uri.toString())
        // remember has no keys, so the first lambda built for this cell is reused on every
        // recomposition.
        val onClick = remember { PageListLambda(selectedImages, 1) }
        ImageItem(image, isSelected, onClick)
    }
}
