// Temporary stand-ins (issue 3) for app files not yet in the build; each goes when its issue builds the real one.
package content

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.welroto.image.to.pdf.SharePdfActivity

/** app/compose/events/ScreenContentLambda.kt kind 1 (issue 5): the share screen's body. */
@Composable
fun SharePdfContentBody(activity: SharePdfActivity, pdfState: MutableState<Any?>, launcher: ManagedActivityResultLauncher<String, Boolean>) {}
