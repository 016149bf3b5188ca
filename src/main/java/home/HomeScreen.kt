/*
 * Hosts the navigation graph, starting at MainRoute, and builds its destinations with
 * NavHostBuilder from the controller, the view model and the image and PDF list states. The
 * compiled-form overload casts its untyped states to those list types before running the typed
 * content, so callers must pass states that really hold those lists.
 */
package home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.runtime.MutableState
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.welroto.image.to.pdf.domain.model.ImageModel
import com.welroto.image.to.pdf.domain.model.PdfModel
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import nav.MainRoute
import nav.NavHostBuilder

object HomeScreen {
    /** Hosts the navigation graph, starting at the home screen. */
    @Composable
    fun content(imageList: MutableState<List<ImageModel>>, pdfState: MutableState<List<PdfModel>>, viewModel: ImageViewModel) {
        // One controller is kept across recompositions, and NavHostBuilder receives the same
        // instance that NavHost shows.
        val navController = rememberNavController()
        NavHost(navController, MainRoute, builder = NavHostBuilder(navController, viewModel, imageList, pdfState))
    }

    /** The compiled-form call, with the composer and flags it hands over. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("contentCompiled")
    fun content(imageList: MutableState<Any?>, pdfState: MutableState<Any?>, viewModel: ImageViewModel, composer: Composer, flags: Int) =
        composer.compose { content(imageList as MutableState<List<ImageModel>>, pdfState as MutableState<List<PdfModel>>, viewModel) }
}
