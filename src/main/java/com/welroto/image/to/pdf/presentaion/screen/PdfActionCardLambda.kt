package com.welroto.image.to.pdf.presentaion.screen

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.e1
import androidx.compose.material3.r3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.H
import androidx.compose.runtime.L
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.V
import androidx.compose.runtime.e0
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.x
import androidx.compose.ui.node.g_2
import com.welroto.image.to.pdf.R
import kotlin.jvm.functions.Function3

/**
 * Both button contents share this class; variant 0 shows the create label with the next arrow, and
 * any other value shows the view label with the eye icon.
 */
class PdfActionCardLambda(
    val variant: Int
) : Function3<u_2, Composer, Int, Unit> {

    override fun invoke(
        cardScope: u_2,
        composer: Composer,
        changed: Int
    ) {
        when (variant) {
            0 -> invokeWithText(composer, changed, "Create new PDF", R.drawable.round_navigate_next_24)
            else -> invokeWithText(composer, changed, "View PDF", R.drawable.ic_eye)
        }
    }

    private fun invokeWithText(
        composer: Composer,
        changed: Int,
        text: String,
        iconResId: Int
    ) {
        // Skip the card content when nothing changed and the composer allows skipping
        if (changed and 0x51 == 0x10) {
            val nComposer = composer as n_2
            val canSkip = nComposer.x()
            if (canSkip) {
                nComposer.L()
                // Returning here skips both V() and p(true) below, so the two calls stay balanced.
                return
            }
        }

        val rowModifier = y0_2.c
        val edgeInsets = G0.a_2.g(composer, R.dimen._15sdp)
        val rowMod = b_2.t(rowModifier, edgeInsets, 0.0f, 2)

        val centerVertical = androidx.compose.ui.b_2.l
        val arrangement = k_2.g

        val rowPolicy = t0_2.b(arrangement, centerVertical, composer, 0x36)
        val composerImpl = composer as n_2
        val density = composerImpl.P

        val compositionLocalMap = composerImpl.m()
        val modifierChain = androidx.compose.ui.a_2.d(composer, rowMod)

        // The calls from V() to p(true) bracket the row, and the text and icon must be emitted
        // between them in this order.
        composerImpl.V()
        if (composerImpl.O) {
            val factory = g_2.b
            composerImpl.l(factory)
        } else {
            composerImpl.e0()
        }

        c_2.W(composer, rowPolicy, g_2.f)
        c_2.W(composer, compositionLocalMap, g_2.e)

        val setDensity = g_2.g
        // The density is written when O holds or when H() no longer equals the value read before
        // V().
        if (composerImpl.O || composerImpl.H() != density) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.x(density, composerImpl, density, setDensity)
        }

        c_2.W(composer, modifierChain, g_2.d)

        val spWeight = kotlinx.serialization.json.internal.a_2.o(16)
        val fontWeight = androidx.compose.ui.text.font.v_2.g
        val contentColor = theme.PrimaryColor.value.toLong()

        r3_2.b(
            text, null, contentColor, spWeight, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 200070, 0, 131026
        )

        val iconModifierBase = androidx.compose.ui.n_2.a

        e1.a(
            E.c_2.H(composer, iconResId),
            null,
            y0_2.l(iconModifierBase, G0.a_2.g(composer, R.dimen._20sdp)),
            contentColor,
            composer,
            3128,
            0
        )

        // This closes what V() opened.
        composerImpl.p(true)
    }

    companion object {
        /**
         * The only field is variant, so both shared instances can be reused for every card.
         */
        @JvmField val createButtonLambda = PdfActionCardLambda(variant = 0)
        @JvmField val viewButtonLambda = PdfActionCardLambda(variant = 1)
    }
}
