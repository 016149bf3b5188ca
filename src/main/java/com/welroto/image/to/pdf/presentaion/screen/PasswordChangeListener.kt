/*
 * Stores each typed password and clears the invalid flag, so a stale error hides while the user
 * edits.
 */
package com.welroto.image.to.pdf.presentaion.screen

import androidx.compose.runtime.MutableState

class PasswordChangeListener(
    val invalidPassword: MutableState<Boolean>,
    val password: MutableState<String>
) : (String) -> Unit {

    override fun invoke(p1: String) {
        invalidPassword.value = false
        password.value = p1
    }
}
