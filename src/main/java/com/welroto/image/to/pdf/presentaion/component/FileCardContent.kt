/*
 * Renders one of three composable bodies picked by kind, as a three-argument lambda that receives
 * a scope, the Composer and a changed-flags Int in that order. Kind 0 reads a String from the
 * MutableState in obj1 and passes it to p3.a together with the (String) -> Unit in obj2, a rounded
 * shape from the card_corner dimension and colors built from AccentColor. Kind 1 and every other
 * kind each emit a row that fills its parent and holds an icon button followed by the file name of
 * the path in obj1. Those two branches differ only in the click action: a FinishActivityAction on
 * a SharePdfActivity for kind 1, or a NavigateBackAction on a NavController otherwise.
 */
@file:OptIn(InternalComposeApi::class)

package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.X_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.m3_2
import androidx.compose.material3.o3_2
import androidx.compose.material3.p3
import androidx.compose.material3.r3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.welroto.image.to.pdf.R
import com.welroto.image.to.pdf.SharePdfActivity
import com.welroto.image.to.pdf.presentaion.screen.ArrowLambdaSingleton
import com.welroto.image.to.pdf.presentaion.screen.ContentLambdaSingle
import com.welroto.image.to.pdf.presentaion.screen.FinishActivityAction
import com.welroto.image.to.pdf.presentaion.screen.NavigateBackAction
import java.io.File
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.compose
import androidx.compose.ui.res.dimensionResource

/**
 * obj1 and obj2 change meaning with the selector. For 0 they are a d0_2 holding the text and its
 * (String) -> Unit callback. For the others they are a file path plus the SharePdfActivity or NavController
 * used by the icon button's click.
 */
class FileCardContent(
    val kind: Int,
    val obj1: Any,
    val obj2: Any
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Each branch casts any, any1 and any2 to the scope, Composer and Int that it needs, so an
     * argument of the wrong type throws ClassCastException before anything is emitted.
     */
    override operator fun invoke(
        any: Any?,
        any1: Any?,
        any2: Any?
    ) {
        // Any kind other than 0 or 1 falls through to the else branch, which builds the
        // NavController row.
        when (kind) {
            0 -> {
                any as AnimatedVisibilityScope
                val composer = any1 as Composer
                (any2 as Number).toInt()
                // obj1 must be a MutableState holding a String, because a null or non-String value
                // fails this cast.
                val value = (obj1 as MutableState<*>).value as String
                // The accent color fills the fourth and fifth Long arguments of o3_2.d, and the
                // value named white fills the two slots after the null.
                val borderColor = theme.AccentColor.value.toLong()
                val white = androidx.compose.ui.graphics.v_2.g
                val colors: m3_2 = o3_2.d(
                    0L, 0L, 0L, borderColor, borderColor, 0L, null, white, white,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer,
                    2147477455
                )
                // The corner size is read from the card_corner dimension resource through the
                // composer, so it follows the current resource configuration.
                val shape = RoundedCornerShape(composer.compose { dimensionResource(R.dimen.card_corner) })
                val placeholder = ComponentLambdas.placeholder
                // The cast checks only that obj2 is a one-argument function, because generic
                // parameter types are erased, so a lambda that expects some other type fails only
                // when the field calls it.
                @Suppress("UNCHECKED_CAST")
                p3.a(
                    value, obj2 as (String) -> Unit, null, false, false, null, null, placeholder, null, null,
                    null, null, null, false, null, null, null, true, 1, 0, null, shape, colors, composer,
                    12582912, 113246208, 0, 1703804
                )
            }
            1 -> {
                any as androidx.compose.foundation.layout.u_2
                val composer = any1 as Composer
                // These flags are tested only by the skip check below.
                val changed = (any2 as Number).toInt()
                // Nothing changed and the composer may skip: jump to the end of the group
                if ((changed and 0x51) == 16) {
                    // Worked example: changed = 0x12 masks to 0x10 = 16, so the skip is tried,
                    // whereas 0x11 masks to 0x11 = 17, so the row is always re-emitted.
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val fill: FillElement = y0_2.c
                val alignment = androidx.compose.ui.b_2.l
                val measurePolicy: u0_2 = t0_2.b(androidx.compose.foundation.layout.k_2.a, alignment, composer, 48)
                // The key hash and the local map are read before the node starts, so they describe
                // this group's position and its locals.
                val keyHash = composer.compoundKeyHash
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val modifier = androidx.compose.ui.a_2.d(composer, fill)
                val constructor = androidx.compose.ui.node.g_2.b
                // Emit the row layout node
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The measure policy, the local map, the key hash and the modifier are handed to
                // the node in this order, each with its own g_2 member.
                androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                // keyHash is rewritten when inserting or when rememberedValue() differs from the
                // compoundKeyHash read above. An equal value is left alone.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, modifier, androidx.compose.ui.node.g_2.d)
                val rowScope = X_2.c
                // obj2 must be a SharePdfActivity here, otherwise the cast throws while the node
                // is still open.
                val onClick = FinishActivityAction(obj2 as SharePdfActivity)
                val icon = ArrowLambdaSingleton.content
                androidx.compose.material3.u_2.h(onClick, null, false, null, null, icon, composer, 196608, 30)
                // File.name keeps only the last path segment, so "/storage/docs/report.pdf" shows
                // as "report.pdf".
                val name = File(obj1 as String).name
                val text = name ?: "Unknown"
                // The 18 passed through a_2.o becomes the fontSize argument of r3_2.b.
                val fontSize = kotlinx.serialization.json.internal.a_2.o(18)
                val fontWeight = androidx.compose.ui.text.font.v_2.f
                val color = androidx.compose.ui.graphics.v_2.f
                r3_2.b(
                    text, rowScope.a(androidx.compose.ui.n_2.a, 1.0f, true), color, fontSize, null, fontWeight, null,
                    0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120784
                )
                // Closes the layout node opened by startReusableNode, so the icon button and the
                // text are children of this row.
                composer.endNode()
            }

            else -> {
                any as androidx.compose.foundation.layout.u_2
                val composer = any1 as Composer
                // The flags are read as in branch 1 and feed the same skip check.
                val changed = (any2 as Number).toInt()
                // Nothing changed and the composer may skip: jump to the end of the group
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val fill: FillElement = y0_2.c
                val alignment = androidx.compose.ui.b_2.l
                val measurePolicy: u0_2 = t0_2.b(androidx.compose.foundation.layout.k_2.a, alignment, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val modifier = androidx.compose.ui.a_2.d(composer, fill)
                val constructor = androidx.compose.ui.node.g_2.b
                // Emit the row layout node
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, modifier, androidx.compose.ui.node.g_2.d)
                val rowScope = X_2.c
                // Unlike branch 1, obj2 must be a NavController here, and the click goes through
                // NavigateBackAction with variant 4.
                val onClick = NavigateBackAction(obj2 as NavController, 4)
                val icon = ContentLambdaSingle.content
                androidx.compose.material3.u_2.h(onClick, null, false, null, null, icon, composer, 196608, 30)
                // The file name is taken in the same way as in branch 1, showing only the last
                // segment of the path.
                val name = File(obj1 as String).name
                val text = name ?: "Unknown"
                val fontSize = kotlinx.serialization.json.internal.a_2.o(18)
                val fontWeight = androidx.compose.ui.text.font.v_2.f
                val color = androidx.compose.ui.graphics.v_2.f
                r3_2.b(
                    text, rowScope.a(androidx.compose.ui.n_2.a, 1.0f, true), color, fontSize, null, fontWeight, null,
                    0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120784
                )
                // Closes the node opened by startReusableNode in this branch.
                composer.endNode()
            }
        }
    }
}
