package content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import com.welroto.image.to.pdf.MainActivity
import com.welroto.image.to.pdf.domain.model.ImageModel
import com.welroto.image.to.pdf.domain.model.PdfModel
import home.HomeScreen

/** The main activity's content: the repository's images and PDFs flow into the two states, then the home screen. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ScreenContentLambdaBody(activity: MainActivity, itemsState: MutableState<List<Any>>, selectedItemsState: MutableState<List<Any>>) {
    val repository = activity.imageViewModel.pdfRepository
    DisposableEffect(repository) {
        repository.images.observe(activity) { itemsState.value = it }
        repository.pdfs.observe(activity) { selectedItemsState.value = it }
        onDispose {
            repository.images.removeObservers(activity)
            repository.pdfs.removeObservers(activity)
        }
    }
    HomeScreen.content(
        itemsState as MutableState<List<ImageModel>>,
        selectedItemsState as MutableState<List<PdfModel>>,
        activity.imageViewModel
    )
}
