/*
 * Draws the inside of an action card as a label followed by an icon, written directly against the
 * Composer, which is why internal Compose APIs are opted into for the whole file. invoke picks the
 * label and drawable from variant and hands them to invokeWithText. That method may skip;
 * otherwise it opens one reusable layout node, writes the values it built into it, emits the text
 * and then the icon, and closes the node.
 */
@file:OptIn(InternalComposeApi::class)

package com.welroto.image.to.pdf.presentaion.screen

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.e1
import androidx.compose.material3.r3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.c_2
import androidx.compose.runtime.compose
import androidx.compose.ui.node.g_2
import androidx.compose.ui.res.painterResource
import com.welroto.image.to.pdf.R
import kotlin.jvm.functions.Function3
import androidx.compose.ui.res.dimensionResource

/**
 * cardScope is accepted to match the card-content shape but is never read; only variant decides
 * the output.
 */
class PdfActionCardLambda(
    val variant: Int
) : Function3<u_2, Composer, Int, Unit> {

    override fun invoke(
        cardScope: u_2,
        composer: Composer,
        changed: Int
    ) {
        // Only 0 selects the create label; every other value, not just 1, shows "View PDF" with
        // the eye icon.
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
            // For changed 0x10, the expression 0x10 and 0x51 gives 0x10, so skipping is allowed;
            // for 0x11 the masked value is 0x11 and the content always runs.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                // Returning here skips both startReusableNode() and endNode() below, so the two calls stay balanced.
                return
            }
        }

        val rowModifier = y0_2.c
        val edgeInsets = composer.compose { dimensionResource(R.dimen._15sdp).value }
        val rowMod = b_2.t(rowModifier, edgeInsets, 0.0f, 2)

        val centerVertical = androidx.compose.ui.b_2.l
        val arrangement = k_2.g

        val rowPolicy = t0_2.b(arrangement, centerVertical, composer, 0x36)
        val keyHash = composer.compoundKeyHash

        val compositionLocalMap = composer.currentCompositionLocalMap
        val modifierChain = androidx.compose.ui.a_2.d(composer, rowMod)

        // The calls from startReusableNode() to endNode() bracket the row, and the text and icon must be emitted
        // between them in this order.
        composer.startReusableNode()
        // A first composition creates a fresh node from the factory, while a recomposition reuses
        // the node already in place, so both paths reach the writes below with a current node.
        if (composer.inserting) {
            val factory = g_2.b
            composer.createNode(factory)
        } else {
            composer.useNode()
        }

        c_2.W(composer, rowPolicy, g_2.f)
        c_2.W(composer, compositionLocalMap, g_2.e)

        val setKeyHash = g_2.g
        // The key hash is written when inserting or when rememberedValue() no longer equals the value read before
        // startReusableNode().
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.x(keyHash, composer, keyHash, setKeyHash)
        }

        c_2.W(composer, modifierChain, g_2.d)

        val spWeight = kotlinx.serialization.json.internal.a_2.o(16)
        val fontWeight = androidx.compose.ui.text.font.v_2.g
        // One colour value is passed to both the text and the icon, so they always share the
        // theme's primary colour.
        val contentColor = theme.PrimaryColor.value.toLong()

        r3_2.b(
            text, null, contentColor, spWeight, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 200070, 0, 131026
        )

        val iconModifierBase = androidx.compose.ui.n_2.a

        e1.a(
            composer.compose { painterResource(iconResId) },
            null,
            y0_2.l(iconModifierBase, composer.compose { dimensionResource(R.dimen._20sdp).value }),
            contentColor,
            composer,
            3128,
            0
        )

        // This closes what startReusableNode() opened.
        composer.endNode()
    }

    companion object {
        /**
         * These two instances hold no state beyond variant, so each can be shared by every card
         * that shows its label.
         */
        @JvmField val createButtonLambda = PdfActionCardLambda(variant = 0)
        @JvmField val viewButtonLambda = PdfActionCardLambda(variant = 1)
    }
}
