/*
 * Captures the name and password states, their change callbacks, a dismiss callback and an
 * ExportPdfAction, then passes all of them to PasswordDialog each time the runtime invokes it as a
 * (Composer, Int) lambda. Every call therefore forwards the same arguments and the same captured
 * flags.
 */
package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.welroto.image.to.pdf.presentaion.screen.ExportPdfAction

class PasswordDialogContent(
    val edName: MutableState<String>,
    val edPassword: MutableState<String>,
    val onNameChange: (String) -> Unit,
    val onPasswordChange: (String) -> Unit,
    val onDismiss: () -> Unit,
    val screenState: ExportPdfAction,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming i is ignored. PasswordDialog always receives the captured changedFlags with bit 0
     * forced on, passed through c_2.b0.
     */
    override operator fun invoke(composer: Composer, i: Int) {
        // The OR sets only bit 0 and leaves the other bits alone: changedFlags 6 becomes 7, and 7
        // stays 7.
        PasswordDialog(
            edName,
            edPassword,
            onNameChange,
            onPasswordChange,
            onDismiss,
            screenState,
            composer,
            androidx.compose.runtime.c_2.b0(changedFlags or 1)
        )
    }
}
