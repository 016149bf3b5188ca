package com.welroto.image.to.pdf.presentaion.screen

import androidx.navigation.n
import androidx.navigation.p_2
import kotlin.jvm.functions.Function0

class NavigateBackAction(
    val navController: p_2,
    val variant: Int
) : Function0<Unit> {
    /**
     * Each invocation calls n() once, whatever the variant.
     */
    override fun invoke() {
        navController.n()
    }
}
