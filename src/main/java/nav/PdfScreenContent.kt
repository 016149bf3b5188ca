/*
 * Shows either the image grid or the pdf list depending on screenId: 0 gives showImageGrid and any
 * other value gives showImageList. The state is held as a list of unknown element type and cast
 * back unchecked. The caller must therefore pair id 0 with ImageModel state and other ids with
 * PdfModel state.
 */
package nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.welroto.image.to.pdf.domain.model.ImageModel
import com.welroto.image.to.pdf.domain.model.PdfModel
import com.welroto.image.to.pdf.presentaion.screen.showImageGrid
import com.welroto.image.to.pdf.presentaion.screen.showImageList
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

class PdfScreenContent(
    val navController: NavHostController,
    val viewModel: ImageViewModel,
    val imageList: MutableState<out List<Any>>,
    val screenId: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (screenId) {
            0 -> showImageGrid(navController, viewModel, imageList as MutableState<List<ImageModel>>)
            else -> showImageList(navController, viewModel, imageList as MutableState<List<PdfModel>>)
        }
    }
}
