package content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.compose.events.ScreenContentLambda
import com.welroto.image.to.pdf.MainActivity

/** The main activity's content: ScreenContentLambda kind 0 (the repository's images and PDFs flow into the two states, then the home screen). */
@Suppress("UNCHECKED_CAST")
@Composable
fun ScreenContentLambdaBody(activity: MainActivity, itemsState: MutableState<List<Any>>, selectedItemsState: MutableState<List<Any>>) =
    ScreenContentLambda(activity, itemsState as MutableState<Any?>, selectedItemsState, 0)(currentComposer, 1)
