package content

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import com.welroto.image.to.pdf.SharePdfActivity
import com.welroto.image.to.pdf.presentaion.component.PdfLambda
import com.welroto.image.to.pdf.presentaion.screen.showSharePdfScreen

/** The share activity's content: a handed-over PDF passes the permission gate into pdfState, then the share screen shows it. */
@Composable
fun SharePdfContentBody(activity: SharePdfActivity, pdfState: MutableState<Any?>, launcher: ManagedActivityResultLauncher<String, Boolean>) {
    val shareUri = activity.sharePdfViewModel.shareUri
    DisposableEffect(shareUri) {
        shareUri.observe(activity, PdfLambda(activity, pdfState, launcher, 1))
        onDispose { shareUri.removeObservers(activity) }
    }
    val pdf = pdfState.value as String? ?: return
    showSharePdfScreen(pdf)
}
