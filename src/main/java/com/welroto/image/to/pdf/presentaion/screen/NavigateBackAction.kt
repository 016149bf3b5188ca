package com.welroto.image.to.pdf.presentaion.screen

import androidx.navigation.NavController
import kotlin.jvm.functions.Function0

class NavigateBackAction(
    val navController: NavController,
    val variant: Int
) : Function0<Unit> {
    /**
     * Each invocation calls popBackStack() once, whatever the variant.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
