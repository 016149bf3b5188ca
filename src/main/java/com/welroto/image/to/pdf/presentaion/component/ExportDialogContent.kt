/*
 * Builds an export dialog by driving the Composer directly: an outer column holds an inner column
 * and then a button row. The inner column shows the Name label and an input fed from nameState and
 * onValueChange. Below that is a Password header row with a round drop box whose click handler is
 * remembered per expandedState, then a section given expandedState.value that carries
 * FileCardContent with passwordState and onSelect. The button row holds Cancel, wired to
 * onCancelClick, and Export, wired to onExportClick. All seven nodes share one constructor and one
 * set of setters, and they are opened and closed in a fixed nested order.
 */
@file:OptIn(InternalComposeApi::class)

package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.e1
import androidx.compose.material3.m3_2
import androidx.compose.material3.o3_2
import androidx.compose.material3.p3
import androidx.compose.material3.r3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.layout.K_2
import com.welroto.image.to.pdf.R
import com.welroto.image.to.pdf.presentaion.screen.ExportPdfAction
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.compose
import androidx.compose.ui.res.dimensionResource

/**
 * nameState is only read here, and edits go out through onValueChange. expandedState is both the
 * remember key for the drop handler and the source of the expandable section's flag. passwordState
 * and onSelect are only handed to FileCardContent. onCancelClick and onExportClick are attached to
 * the two buttons. invoke is the single entry point.
 */
class ExportDialogContent(
    val nameState: MutableState<String>,
    val onValueChange: (String) -> Unit,
    val expandedState: MutableState<Boolean>,
    val passwordState: MutableState<String>,
    val onSelect: (String) -> Unit,
    val onCancelClick: () -> Unit,
    val onExportClick: ExportPdfAction
) : (Composer, Int) -> Unit {

    /**
     * Either skips the whole group or emits every node in one fixed order. When not inserting,
     * useNode reuses the node at the current position, so the order of the blocks below has to
     * stay the same from pass to pass.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This is the plain starting point for chains that must not include fillWidth: the
            // Name label, the drop box, both buttons and both button labels.
            val baseModifier = Modifier
            // fillWidth is shared by dialogPadding, innerPadding, headerModifier and
            // buttonRowModifier, so changing it alters all four nodes at once.
            val fillWidth: FillElement = y0_2.a
            // card_corner is read as a float and passed with fillWidth. innerPadding repeats the
            // same call, so both columns start from identical modifiers.
            val dialogPadding = androidx.compose.foundation.layout.b_2.r(fillWidth, composer.compose { dimensionResource(R.dimen.card_corner).value })
            // The same value is passed again for the Export label, in the slot where Cancel gets
            // buttonColor, so changing it affects both the dialog surface and that label.
            val dialogBackground = androidx.compose.ui.graphics.v_2.d
            // Chains dialogPadding with dialogBackground and a corner_10 rounded shape. This is
            // the only use of corner_10.
            val dialogModifier = androidx.compose.foundation.f_2.d(
                dialogPadding, dialogBackground, RoundedCornerShape(composer.compose { dimensionResource(R.dimen.corner_10) })
            )
            val columnArrangement = androidx.compose.foundation.layout.k_2.c
            val columnAlignment = androidx.compose.ui.b_2.n

            // Outer column node
            val outerColumnPolicy = androidx.compose.foundation.layout.s_2.a(columnArrangement, columnAlignment, composer, 0)
            // Hash, locals and modifier are all read before startReusableNode. Every later block
            // follows the same sequence: read these three, open the node, create or reuse it, then
            // write the policy, locals, hash and modifier.
            val outerColumnHash = composer.compoundKeyHash
            val outerColumnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val outerColumnModifier = androidx.compose.ui.a_2.d(composer, dialogModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.b
            // Each block opened with startReusableNode() is closed by exactly one later endNode(). There are seven
            // opens and seven closes, and they nest: drop box and header close before the inner
            // column, cancel and export close before the button row, and the outer column closes
            // last. Adding or removing a node means keeping that pairing.
            composer.startReusableNode()
            // When inserting, createNode(nodeConstructor) is called; otherwise useNode() is called. Every node
            // block below repeats this branch.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // The setters are fetched once here and reused by all later blocks, so each node's
            // properties go through the same setters in the same order.
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.c_2.W(composer, outerColumnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.c_2.W(composer, outerColumnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // The key hash is written only when inserting or when rememberedValue() differs from the hash read
            // earlier, so an unchanged hash is not written again on every pass.
            if (composer.inserting || composer.rememberedValue() != outerColumnHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(outerColumnHash, composer, outerColumnHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.c_2.W(composer, outerColumnModifier, setModifier)

            // Inner column node
            val innerPadding = androidx.compose.foundation.layout.b_2.r(fillWidth, composer.compose { dimensionResource(R.dimen.card_corner).value })
            val innerColumnPolicy = androidx.compose.foundation.layout.s_2.a(columnArrangement, columnAlignment, composer, 0)
            val innerColumnHash = composer.compoundKeyHash
            val innerColumnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val innerColumnModifier = androidx.compose.ui.a_2.d(composer, innerPadding)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.W(composer, innerColumnPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, innerColumnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerColumnHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(innerColumnHash, composer, innerColumnHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, innerColumnModifier, setModifier)

            // columnScope is held until the expandable section and passed there, after the header
            // row has already closed.
            val columnScope = androidx.compose.foundation.layout.v_2.b
            // 16 is used for both titles, Name and Password, while the two button labels use 14.
            val titleSize = kotlinx.serialization.json.internal.a_2.o(16)
            // One weight value is shared by all four labels: Name, Password, Cancel and Export.
            val titleWeight = androidx.compose.ui.text.font.v_2.f
            // The label's modifier starts from baseModifier, not fillWidth, and only its first
            // padding value comes from dialog_spacing.
            r3_2.b(
                "Name",
                androidx.compose.foundation.layout.b_2.u(baseModifier, composer.compose { dimensionResource(R.dimen.dialog_spacing).value }, 0.0f, 0.0f, 0.0f, 14),
                0L, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 199686, 0, 131028
            )
            // The same VerticalSpace(12, composer, 6) call goes between each section of the inner
            // column, and once more between the inner column and the button row.
            VerticalSpace(12, composer, 6)
            // nameState is never written in this class. The input receives this value and reports
            // edits through onValueChange.
            val name = nameState.value
            // accentColor is read from theme.AccentColor on each pass and used in two places: in
            // fieldColors and as the drop box background.
            val accentColor = theme.AccentColor.value.toLong()
            val fieldTextColor = androidx.compose.ui.graphics.v_2.g
            // Only four arguments carry values, accentColor twice and fieldTextColor twice. All
            // the others are 0L or null.
            val fieldColors: m3_2 = o3_2.d(
                0L, 0L, 0L, accentColor, accentColor, 0L, null, fieldTextColor, fieldTextColor,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147477455
            )
            val fieldShape = RoundedCornerShape(composer.compose { dimensionResource(R.dimen.card_corner) })
            val placeholder = ExportDialogSingletons.namePlaceholder
            // The only arguments taken from this class or from the values above are name,
            // onValueChange, placeholder, fieldShape and fieldColors. The rest are fixed.
            p3.a(
                name, onValueChange, null, false, false, null, null, placeholder, null, null, null, null, null,
                false, null, null, null, true, 1, 0, null, fieldShape, fieldColors,
                composer, 12582912, 113246208, 0, 1703804
            )
            VerticalSpace(12, composer, 6)

            // Password header row
            val headerArrangement = androidx.compose.foundation.layout.k_2.g
            val headerAlignment = androidx.compose.ui.b_2.l
            // Unlike the Name label, the header starts from fillWidth, and dialog_spacing is its
            // first padding value.
            val headerModifier = androidx.compose.foundation.layout.b_2.t(fillWidth, composer.compose { dimensionResource(R.dimen.dialog_spacing).value }, 0.0f, 2)
            val headerPolicy: u0_2 = t0_2.b(headerArrangement, headerAlignment, composer, 54)
            val headerHash = composer.compoundKeyHash
            val headerLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val headerNodeModifier = androidx.compose.ui.a_2.d(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.W(composer, headerPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(headerHash, composer, headerHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, headerNodeModifier, setModifier)
            r3_2.b(
                "Password", null, 0L, kotlinx.serialization.json.internal.a_2.o(16), null, titleWeight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030
            )
            // The drop box shape is a circle, unlike the other shapes, which round their corners
            // by a size.
            val dropBackground = androidx.compose.foundation.f_2.d(baseModifier, accentColor, CircleShape)

            // Remembered click handler that toggles the expanded state
            composer.startReplaceGroup(1557502619)
            // The remember key is the state holder itself, not expanded.value. Flipping the value
            // does not by that alone rebuild the stored handler.
            val expanded = expandedState
            val expandedChanged = composer.changed(expanded)
            var toggle = composer.rememberedValue()
            // A new DialogStateAction is built and stored with updateRememberedValue only when
            // changed(expanded) reports a change or rememberedValue() returns the Composer.Empty
            // marker. Otherwise the stored one is reused, so onDropClick stays the same instance
            // across passes.
            if (expandedChanged || toggle === Composer.Empty) {
                toggle = DialogStateAction(expanded, 0)
                composer.updateRememberedValue(toggle)
            }
            @Suppress("UNCHECKED_CAST")
            val onDropClick = toggle as () -> Unit
            // Closes the group opened with startReplaceGroup(1557502619). The remembered slot sits
            // inside it, so the two calls must stay paired around the remember steps.
            composer.endReplaceGroup()
            // The click handler comes after dropBackground in the chain, and the box uses that
            // whole chain as its node modifier.
            val dropModifier = androidx.compose.foundation.f_2.h(dropBackground, false, null, onDropClick, 7)

            // Dropdown box node
            val center = androidx.compose.ui.b_2.a
            val dropPolicy: K_2 = androidx.compose.foundation.layout.n_2.e(center, false)
            val dropHash = composer.compoundKeyHash
            val dropLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val dropNodeModifier = androidx.compose.ui.a_2.d(composer, dropModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.W(composer, dropPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, dropLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != dropHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(dropHash, composer, dropHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, dropNodeModifier, setModifier)
            e1.b(Icons.Filled.ArrowDropDown, "drop", null, 0L, composer, 48, 12)
            // The first endNode() closes the drop box and the second closes the header row. Both
            // must come before the section below, which belongs to the inner column.
            composer.endNode()
            composer.endNode()
            VerticalSpace(12, composer, 6)
            // Emitted into the inner column after the header row has closed. It is given
            // columnScope and the current expanded.value, along with FileCardContent carrying
            // passwordState and onSelect.
            androidx.compose.animation.d_2.d(
                columnScope, expanded.value, null, null, null, null,
                androidx.compose.runtime.internal.b_2.b(-212826564, FileCardContent(0, passwordState, onSelect), composer),
                composer, 1572870, 30
            )
            // Closes the inner column, so the button row below becomes the outer column's second
            // child.
            composer.endNode()
            VerticalSpace(12, composer, 6)

            // Button row node
            val buttonRowPolicy: u0_2 = t0_2.b(androidx.compose.foundation.layout.k_2.b, androidx.compose.ui.b_2.k, composer, 6)
            val buttonRowHash = composer.compoundKeyHash
            val buttonRowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val buttonRowModifier = androidx.compose.ui.a_2.d(composer, fillWidth)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.W(composer, buttonRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, buttonRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonRowHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(buttonRowHash, composer, buttonRowHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, buttonRowModifier, setModifier)

            // Cancel button
            val cancelPadding = androidx.compose.foundation.layout.b_2.t(baseModifier, 0.0f, composer.compose { dimensionResource(R.dimen.dialog_spacing).value }, 1)
            val borderWidth = composer.compose { dimensionResource(R.dimen.border_width).value }
            // buttonColor has three uses: the Cancel border brush, the Cancel label and the Export
            // background. One change therefore affects both buttons.
            val buttonColor = androidx.compose.ui.graphics.v_2.f
            // dialog_spacing serves as the corner size here and also as the buttons' padding.
            // Export builds an equal shape anew rather than reusing this one.
            val buttonShape = RoundedCornerShape(composer.compose { dimensionResource(R.dimen.dialog_spacing) })
            val borderBrush = c0_2(buttonColor)
            // The chain goes padding first, then the border, then the click handler with
            // onCancelClick. Because padding comes first, the border is drawn inside the padded
            // area.
            val cancelModifier = androidx.compose.foundation.f_2.h(
                cancelPadding.then(BorderModifierNodeElement(borderWidth, borderBrush, buttonShape)),
                false, null, onCancelClick, 7
            )
            val cancelPolicy: K_2 = androidx.compose.foundation.layout.n_2.e(center, false)
            val cancelHash = composer.compoundKeyHash
            val cancelLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val cancelNodeModifier = androidx.compose.ui.a_2.d(composer, cancelModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.W(composer, cancelPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, cancelLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != cancelHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(cancelHash, composer, cancelHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, cancelNodeModifier, setModifier)
            val cancelTextSize = kotlinx.serialization.json.internal.a_2.o(14)
            // Both button labels reuse these two values, passed to the same call in the order
            // horizontalPadding, verticalPadding.
            val verticalPadding = 7f
            val horizontalPadding = 15f
            r3_2.b(
                "Cancel", androidx.compose.foundation.layout.b_2.s(baseModifier, horizontalPadding, verticalPadding),
                buttonColor, cancelTextSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 200070, 0, 131024
            )
            // Closes Cancel before HorizontalSpace(10, ...), so that call lands in the button row
            // between the two buttons.
            composer.endNode()
            HorizontalSpace(10, composer, 6)

            // Export button
            val exportModifier = androidx.compose.foundation.f_2.h(
                androidx.compose.foundation.f_2.d(
                    androidx.compose.foundation.layout.b_2.t(baseModifier, 0.0f, composer.compose { dimensionResource(R.dimen.dialog_spacing).value }, 1),
                    buttonColor, RoundedCornerShape(composer.compose { dimensionResource(R.dimen.dialog_spacing) })
                ),
                false, null, onExportClick, 7
            )
            val exportPolicy: K_2 = androidx.compose.foundation.layout.n_2.e(center, false)
            val exportHash = composer.compoundKeyHash
            val exportLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val exportNodeModifier = androidx.compose.ui.a_2.d(composer, exportModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.W(composer, exportPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, exportLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != exportHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(exportHash, composer, exportHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, exportNodeModifier, setModifier)
            val exportTextSize = kotlinx.serialization.json.internal.a_2.o(14)
            r3_2.b(
                "Export", androidx.compose.foundation.layout.b_2.s(baseModifier, horizontalPadding, verticalPadding),
                dialogBackground, exportTextSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 200070, 0, 131024
            )
            // Closes Export. The HorizontalSpace(6, ...) after it still belongs to the button row.
            composer.endNode()
            HorizontalSpace(6, composer, 6)
            // This closes the button row and the next call closes the outer column, which brings
            // the seven opens back to zero.
            composer.endNode()
            composer.endNode()
        }
    }
}
