package content

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.compose.events.ScreenContentLambda
import com.welroto.image.to.pdf.SharePdfActivity

/** The share activity's content: ScreenContentLambda kind 1 (a handed-over PDF passes the permission gate into pdfState, then the share screen shows it). */
@Composable
fun SharePdfContentBody(activity: SharePdfActivity, pdfState: MutableState<Any?>, launcher: ManagedActivityResultLauncher<String, Boolean>) =
    ScreenContentLambda(activity, pdfState, launcher, 1)(currentComposer, 1)
