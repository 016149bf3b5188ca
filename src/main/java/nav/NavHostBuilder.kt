/*
 * Builds the navigation graph as a function object that takes a NavGraphBuilder and registers five
 * type-safe routes. Each route is mapped to a screen content object created once per invoke call.
 * MainRoute, CreatePdfModel and PdfViewerRoute use ComposableScreenContent with kinds 0, 1 and 2,
 * which read arguments from the back-stack entry. ImageGridRoute and PdfListRoute use
 * PdfScreenContent with ids 0 and 1 over the image list and pdf list states.
 */
package nav

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.welroto.image.to.pdf.domain.model.ImageModel
import com.welroto.image.to.pdf.domain.model.PdfModel
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

class NavHostBuilder(
    val navController: NavHostController,
    val viewModel: ImageViewModel,
    val imageList: MutableState<List<ImageModel>>,
    val pdfState: MutableState<List<PdfModel>>
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(builder: NavGraphBuilder) {
        val mainScreen = ComposableScreenContent(0, navController, viewModel)
        builder.composable<MainRoute> { backStackEntry: NavBackStackEntry -> mainScreen(backStackEntry) }
        val imageGridScreen = PdfScreenContent(navController, viewModel, imageList, 0)
        builder.composable<ImageGridRoute> { imageGridScreen() }
        val createPdfScreen = ComposableScreenContent(1, navController, viewModel)
        // Kind 1 is the only kind that decodes CreatePdfModel from the entry, so this number must
        // match the route type.
        builder.composable<CreatePdfModel> { backStackEntry: NavBackStackEntry -> createPdfScreen(backStackEntry) }
        val imageListScreen = PdfScreenContent(navController, viewModel, pdfState, 1)
        builder.composable<PdfListRoute> { imageListScreen() }
        val pdfViewerScreen = ComposableScreenContent(2, navController, viewModel)
        builder.composable<PdfViewerRoute> { backStackEntry: NavBackStackEntry -> pdfViewerScreen(backStackEntry) }
    }
}
