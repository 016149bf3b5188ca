package actions

import androidx.navigation.NavController
import nav.CreatePdfModel

/** Runs when the interstitial closes (or none shows): opens the create screen with the picked uris. */
class NavigateAfterAdAction(val kind: Int, val navController: NavController, val images: List<Any>) : () -> Unit {
    override fun invoke() {
        // Each picked uri is passed on as its toString() text.
        navController.navigate(CreatePdfModel(images.map { it.toString() }))
    }
}
