package components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compose
import com.welroto.image.to.pdf.domain.model.ImageModel
import com.welroto.image.to.pdf.domain.model.PdfModel
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import home.HomeScreen

/** The navigation host's content (HomeScreen.content) as the compiled-form ScreenRecomposeLambda calls it. */
object CursorUtils {
    @Suppress("UNCHECKED_CAST")
    fun PdfContent(imageList: State<Any?>, pdfState: State<Any?>, viewModel: ImageViewModel, composer: Composer, changed: Int) =
        composer.compose {
            HomeScreen.content(imageList as MutableState<List<ImageModel>>, pdfState as MutableState<List<PdfModel>>, viewModel)
        }
}
