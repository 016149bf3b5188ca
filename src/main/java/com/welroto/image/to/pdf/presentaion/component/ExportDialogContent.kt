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
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.H
import androidx.compose.runtime.L
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.R
import androidx.compose.runtime.V
import androidx.compose.runtime.b0
import androidx.compose.runtime.e0
import androidx.compose.runtime.f
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.x
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.layout.K_2
import com.welroto.image.to.pdf.R
import com.welroto.image.to.pdf.presentaion.screen.ExportPdfAction

/**
 * Dialog body with a "Name" text field, a "Password" header whose box toggles expandedState, a
 * section built from FileCardContent that depends on expandedState, and a row with Cancel and
 * Export buttons.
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

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).x()) {
            (composer as ComposerImpl).L()
        } else {
            val baseModifier = Modifier
            // fillWidth is reused as the base of the outer column, inner column, header row and
            // button row modifiers.
            val fillWidth: FillElement = y0_2.a
            // The inner column adds padding from the same resource id on top of this one, so the
            // content is inset twice by that amount.
            val dialogPadding = androidx.compose.foundation.layout.b_2.r(fillWidth, G0.a_2.g(composer, R.dimen.card_corner))
            val dialogBackground = androidx.compose.ui.graphics.v_2.d
            val dialogModifier = androidx.compose.foundation.f_2.d(
                dialogPadding, dialogBackground, o.f_2.a(G0.a_2.g(composer, R.dimen.corner_10))
            )
            val columnArrangement = androidx.compose.foundation.layout.k_2.c
            val columnAlignment = androidx.compose.ui.b_2.n

            // Outer column node
            val outerColumnPolicy = androidx.compose.foundation.layout.s_2.a(columnArrangement, columnAlignment, composer, 0)
            val composerImpl = composer as ComposerImpl
            val outerColumnHash = composerImpl.P
            val outerColumnLocals: CompositionLocalMap = composerImpl.m()
            val outerColumnModifier = androidx.compose.ui.a_2.d(composer, dialogModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.b
            // Each block opened with V() is closed by exactly one later p(true). There are seven
            // opens and seven closes, and they nest: drop box and header close before the inner
            // column, cancel and export close before the button row, and the outer column closes
            // last. Adding or removing a node means keeping that pairing.
            composerImpl.V()
            // When O is true, l(nodeConstructor) is called; otherwise e0() is called. Every node
            // block below repeats this branch.
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.e0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.c_2.W(composer, outerColumnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.c_2.W(composer, outerColumnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // The key hash is written only when O is true or H() differs from the hash read
            // earlier, so an unchanged hash is not written again on every pass.
            if (composerImpl.O || composerImpl.H() != outerColumnHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(outerColumnHash, composerImpl, outerColumnHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.c_2.W(composer, outerColumnModifier, setModifier)

            // Inner column node
            val innerPadding = androidx.compose.foundation.layout.b_2.r(fillWidth, G0.a_2.g(composer, R.dimen.card_corner))
            val innerColumnPolicy = androidx.compose.foundation.layout.s_2.a(columnArrangement, columnAlignment, composer, 0)
            val innerColumnHash = composerImpl.P
            val innerColumnLocals: CompositionLocalMap = composerImpl.m()
            val innerColumnModifier = androidx.compose.ui.a_2.d(composer, innerPadding)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.e0()
            }
            androidx.compose.runtime.c_2.W(composer, innerColumnPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, innerColumnLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != innerColumnHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(innerColumnHash, composerImpl, innerColumnHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, innerColumnModifier, setModifier)

            val columnScope = androidx.compose.foundation.layout.v_2.b
            // Both section titles use size 16 and titleWeight; the button labels use 14.
            val titleSize = kotlinx.serialization.json.internal.a_2.o(16)
            val titleWeight = androidx.compose.ui.text.font.v_2.f
            r3_2.b(
                "Name",
                androidx.compose.foundation.layout.b_2.u(baseModifier, G0.a_2.g(composer, R.dimen.dialog_spacing), 0.0f, 0.0f, 0.0f, 14),
                0L, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 199686, 0, 131028
            )
            VerticalSpace(12, composer, 6)
            val name = nameState.value
            val accentColor = theme.AccentColor.value.toLong()
            val fieldTextColor = androidx.compose.ui.graphics.v_2.g
            // accentColor is passed twice here and is also the drop box background, so the field
            // and the toggle share one colour.
            val fieldColors: m3_2 = o3_2.d(
                0L, 0L, 0L, accentColor, accentColor, 0L, null, fieldTextColor, fieldTextColor,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147477455
            )
            // The field shape uses the same resource id as the dialog padding and corner shape.
            val fieldShape = o.f_2.a(G0.a_2.g(composer, R.dimen.card_corner))
            val placeholder = ExportDialogSingletons.namePlaceholder
            p3.a(
                name, onValueChange, null, false, false, null, null, placeholder, null, null, null, null, null,
                false, null, null, null, true, 1, 0, null, fieldShape, fieldColors,
                composer, 12582912, 113246208, 0, 1703804
            )
            VerticalSpace(12, composer, 6)

            // Password header row
            val headerArrangement = androidx.compose.foundation.layout.k_2.g
            val headerAlignment = androidx.compose.ui.b_2.l
            val headerModifier = androidx.compose.foundation.layout.b_2.t(fillWidth, G0.a_2.g(composer, R.dimen.dialog_spacing), 0.0f, 2)
            val headerPolicy: u0_2 = t0_2.b(headerArrangement, headerAlignment, composer, 54)
            val headerHash = composerImpl.P
            val headerLocals: CompositionLocalMap = composerImpl.m()
            val headerNodeModifier = androidx.compose.ui.a_2.d(composer, headerModifier)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.e0()
            }
            androidx.compose.runtime.c_2.W(composer, headerPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, headerLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != headerHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(headerHash, composerImpl, headerHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, headerNodeModifier, setModifier)
            r3_2.b(
                "Password", null, 0L, kotlinx.serialization.json.internal.a_2.o(16), null, titleWeight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030
            )
            // The drop box shape reads o.f_2.a as a value, unlike the other shapes, which call it
            // with a size.
            val dropBackground = androidx.compose.foundation.f_2.d(baseModifier, accentColor, o.f_2.a)

            // Remembered click handler that toggles the expanded state
            composerImpl.R(1557502619)
            val expanded = expandedState
            val expandedChanged = composerImpl.f(expanded)
            var toggle = composerImpl.H()
            // A new DialogStateAction is built and stored with b0 only when f(expanded) reports
            // a change or H() returns the Composer.Empty marker. Otherwise the stored one is reused, so
            // onDropClick stays the same instance across passes.
            if (expandedChanged || toggle === Composer.Empty) {
                toggle = DialogStateAction(expanded, 0)
                composerImpl.b0(toggle)
            }
            @Suppress("UNCHECKED_CAST")
            val onDropClick = toggle as () -> Unit
            composerImpl.p(false)
            val dropModifier = androidx.compose.foundation.f_2.h(dropBackground, false, null, onDropClick, 7)

            // Dropdown box node
            val center = androidx.compose.ui.b_2.a
            val dropPolicy: K_2 = androidx.compose.foundation.layout.n_2.e(center, false)
            val dropHash = composerImpl.P
            val dropLocals: CompositionLocalMap = composerImpl.m()
            val dropNodeModifier = androidx.compose.ui.a_2.d(composer, dropModifier)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.e0()
            }
            androidx.compose.runtime.c_2.W(composer, dropPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, dropLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != dropHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(dropHash, composerImpl, dropHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, dropNodeModifier, setModifier)
            e1.b(Icons.Filled.ArrowDropDown, "drop", null, 0L, composer, 48, 12)
            // The first p(true) closes the drop box and the second closes the header row. Both
            // must come before the section below, which belongs to the inner column.
            composerImpl.p(true)
            composerImpl.p(true)
            VerticalSpace(12, composer, 6)
            // expanded.value is read here, so a toggle of expandedState changes the boolean given
            // to d_2.d for the FileCardContent section.
            androidx.compose.animation.d_2.d(
                columnScope, expanded.value, null, null, null, null,
                androidx.compose.runtime.internal.b_2.b(-212826564, FileCardContent(0, passwordState, onSelect), composer),
                composer, 1572870, 30
            )
            // Closes the inner column; the button row below sits directly in the outer column.
            composerImpl.p(true)
            VerticalSpace(12, composer, 6)

            // Button row node
            val buttonRowPolicy: u0_2 = t0_2.b(androidx.compose.foundation.layout.k_2.b, androidx.compose.ui.b_2.k, composer, 6)
            val buttonRowHash = composerImpl.P
            val buttonRowLocals: CompositionLocalMap = composerImpl.m()
            val buttonRowModifier = androidx.compose.ui.a_2.d(composer, fillWidth)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.e0()
            }
            androidx.compose.runtime.c_2.W(composer, buttonRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, buttonRowLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != buttonRowHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(buttonRowHash, composerImpl, buttonRowHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, buttonRowModifier, setModifier)

            // Cancel button
            val cancelPadding = androidx.compose.foundation.layout.b_2.t(baseModifier, 0.0f, G0.a_2.g(composer, R.dimen.dialog_spacing), 1)
            val borderWidth = G0.a_2.g(composer, R.dimen.border_width)
            val buttonColor = androidx.compose.ui.graphics.v_2.f
            val buttonShape = o.f_2.a(G0.a_2.g(composer, R.dimen.dialog_spacing))
            // buttonColor serves as the Cancel border and label colour and as the Export
            // background, while the Export label uses dialogBackground, so the two buttons show
            // opposite colour pairs.
            val borderBrush = c0_2(buttonColor)
            val cancelModifier = androidx.compose.foundation.f_2.h(
                cancelPadding.then(BorderModifierNodeElement(borderWidth, borderBrush, buttonShape)),
                false, null, onCancelClick, 7
            )
            val cancelPolicy: K_2 = androidx.compose.foundation.layout.n_2.e(center, false)
            val cancelHash = composerImpl.P
            val cancelLocals: CompositionLocalMap = composerImpl.m()
            val cancelNodeModifier = androidx.compose.ui.a_2.d(composer, cancelModifier)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.e0()
            }
            androidx.compose.runtime.c_2.W(composer, cancelPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, cancelLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != cancelHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(cancelHash, composerImpl, cancelHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, cancelNodeModifier, setModifier)
            val cancelTextSize = kotlinx.serialization.json.internal.a_2.o(14)
            // Both labels use 15 horizontal and 7 vertical padding, so the two buttons come out
            // the same height.
            val verticalPadding = 7f
            val horizontalPadding = 15f
            r3_2.b(
                "Cancel", androidx.compose.foundation.layout.b_2.s(baseModifier, horizontalPadding, verticalPadding),
                buttonColor, cancelTextSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 200070, 0, 131024
            )
            composerImpl.p(true)
            HorizontalSpace(10, composer, 6)

            // Export button
            val exportModifier = androidx.compose.foundation.f_2.h(
                androidx.compose.foundation.f_2.d(
                    androidx.compose.foundation.layout.b_2.t(baseModifier, 0.0f, G0.a_2.g(composer, R.dimen.dialog_spacing), 1),
                    buttonColor, o.f_2.a(G0.a_2.g(composer, R.dimen.dialog_spacing))
                ),
                false, null, onExportClick, 7
            )
            val exportPolicy: K_2 = androidx.compose.foundation.layout.n_2.e(center, false)
            val exportHash = composerImpl.P
            val exportLocals: CompositionLocalMap = composerImpl.m()
            val exportNodeModifier = androidx.compose.ui.a_2.d(composer, exportModifier)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.e0()
            }
            androidx.compose.runtime.c_2.W(composer, exportPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, exportLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != exportHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(exportHash, composerImpl, exportHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, exportNodeModifier, setModifier)
            val exportTextSize = kotlinx.serialization.json.internal.a_2.o(14)
            r3_2.b(
                "Export", androidx.compose.foundation.layout.b_2.s(baseModifier, horizontalPadding, verticalPadding),
                dialogBackground, exportTextSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 200070, 0, 131024
            )
            composerImpl.p(true)
            // This 6-unit space follows Export inside the row, unlike the 10-unit gap placed
            // between the buttons.
            HorizontalSpace(6, composer, 6)
            composerImpl.p(true)
            // The last close is the outer column opened at the top.
            composerImpl.p(true)
        }
    }
}
