/*
 * Renders the fixed text "Invalid password" with TextAlign.Center, passing y0_2.a and the v_2.e
 * color to r3_2.b.
 */
package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.r3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign

object InvalidPasswordLabel : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * The scope and i are ignored, so every call renders the same label whatever flags it
     * receives.
     */
    override operator fun invoke(
        scope: AnimatedVisibilityScope, composer: Composer, i: Int,
    ) {
        val color = androidx.compose.ui.graphics.v_2.e
        r3_2.b(
            "Invalid password", y0_2.a, color, 0L, null, null, null, 0L, null,
            TextAlign.Center,
            0L, 0, false, 0, 0, null, null, composer, 438, 0, 130552
        )
    }
}
