package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.animation.n_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.r3_2
import androidx.compose.runtime.j_2

object InvalidPasswordLabel : Function3<n_2, j_2, Int, Unit> {
    override operator fun invoke(
        scope: n_2, composer: j_2, i: Int,
    ) {
        val color = androidx.compose.ui.graphics.v_2.e
        // The text is fixed and scope and i are never read, so every caller gets the same label.
        r3_2.b(
            "Invalid password", y0_2.a, color, 0L, null, null, null, 0L, null,
            androidx.compose.ui.text.style.h_2(3),
            0L, 0, false, 0, 0, null, null, composer, 438, 0, 130552
        )
    }
}
