/*
 * Compiled-form pieces of the export dialog. PasswordDialog remembers whether the password section
 * is open and passes that state, along with the name and password states, their change callbacks,
 * dismiss and the export action, to ExportDialogContent. It then runs the returned composable with
 * the same composer and flags.
 */
package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compose
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.welroto.image.to.pdf.presentaion.screen.ExportPdfAction

/** The export dialog's body: the name, the password behind its drop toggle (closed at first), Cancel and Export. */
fun PasswordDialog(
    edName: MutableState<String>,
    edPassword: MutableState<String>,
    onNameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onDismiss: () -> Unit,
    screenState: ExportPdfAction,
    composer: Composer,
    changed: Int
) {
    // remember keeps this false-initialised state across recompositions, so an opened password
    // section stays open on redraw.
    val expanded = composer.compose { remember { mutableStateOf(false) } }
    ExportDialogContent(edName, onNameChange, expanded, edPassword, onPasswordChange, onDismiss, screenState)(composer, changed)
}

fun VerticalSpace(gap: Int, composer: Composer, changed: Int) = composer.compose { addSpacerHeight(gap) }

fun HorizontalSpace(gap: Int, composer: Composer, changed: Int) = composer.compose { addSpacerWidth(gap) }

object ExportDialogSingletons {
    val namePlaceholder: (Composer, Int) -> Unit = { composer, _ -> composer.compose { Text("File name") } }
}
