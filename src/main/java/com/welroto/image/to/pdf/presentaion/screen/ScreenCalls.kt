package com.welroto.image.to.pdf.presentaion.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.navigation.NavController
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

/** The compiled-form call of showMainScreen, with the composer and flags it hands over. */
@JvmName("showMainScreenCompiled")
fun showMainScreen(navController: NavController, viewModel: ImageViewModel, composer: Composer, flags: Int) =
    composer.compose(flags) { showMainScreen(navController, viewModel) }

/** A star's click handler: gets the 1-based rating. */
interface IndexHandler : (Int) -> Unit

/** The click handler that PermissionCheckAction returns. */
typealias PermissionCheckAction = () -> Unit

/** The open, view and unlock actions of PdfActionHandler.kt. */
typealias PdfActionHandler = () -> Unit

/** The state setters under the name the activity content uses. */
typealias StateUpdater = StateSetterLambda

/**
 * The content call takes the pdf string and passes it unchanged to showSharePdfScreen.
 */
object SharePdfScreen {
    /** The compiled-form call of showSharePdfScreen. */
    fun content(pdf: String, composer: Composer, flags: Int) = composer.compose(flags) { showSharePdfScreen(pdf) }
}
