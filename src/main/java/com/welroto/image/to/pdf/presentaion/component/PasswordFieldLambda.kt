/*
 * Wraps a call to showInvalidPasswordDialog in a function object, so the dialog can be passed as
 * Composer-taking content with its state and callbacks captured.
 */
package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class PasswordFieldLambda(
    private val showInvalid: MutableState<Boolean>,
    private val edPassword: MutableState<String>,
    private val onPasswordChange: (String) -> Unit,
    private val onCancel: () -> Unit,
    private val onOpen: () -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the stored changedFlags is passed on with its lowest bit
        // set.
        showInvalidPasswordDialog(showInvalid, edPassword, onPasswordChange, onCancel, onOpen, composer, changedFlags or 1)
    }
}
