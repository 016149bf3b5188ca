/*
 * Draws a password prompt as composable content: a gray rounded card with a "Password" label, a
 * single-line field, an "Incorrect Password" line and a right-aligned pair of Cancel and Open
 * buttons. All state belongs to the caller. The field shows password.value and reports edits only
 * through onPasswordChange, so the text changes only if that callback writes back into password.
 * The error line follows showInvalid, and the buttons only call onCancel or onOpen, so closing the
 * dialog or checking the password is left to those callbacks.
 */
package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compose
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welroto.image.to.pdf.R
import theme.fieldContainerColor

/**
 * The constructor values are captured once and read on every invoke. Reading .value inside the
 * body means later changes to either MutableState are picked up when it recomposes.
 */
class InvalidPasswordDialogContent(private val showInvalid: MutableState<Boolean>, private val password: MutableState<String>, private val onPasswordChange: (String) -> Unit, private val onCancel: () -> Unit, private val onOpen: () -> Unit) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = composer.compose(flags) {
        // The body runs unless the flags test equals 2 and the composer is also skipping; only in
        // that case does the else branch skip the whole group.
        if ((flags and 11) != 2 || !composer.skipping) {
            // One Modifier is reused as the base of several chains. Modifiers are immutable, so
            // each .padding call below builds a new chain and leaves this base unchanged.
            val fillMaxWidth = Modifier.fillMaxWidth()
            Column(
                modifier = fillMaxWidth
                    .padding(dimensionResource(id = R.dimen.card_corner))
                    .background(Color.Gray, RoundedCornerShape(dimensionResource(id = R.dimen.corner_10)))
            ) {
                // The inner column adds its own card_corner padding inside the outer one, so the
                // label and field are indented further than the error text and buttons.
                Column(
                    modifier = fillMaxWidth.padding(dimensionResource(id = R.dimen.card_corner))
                ) {
                    // Spacer of 12 above the label; the same call separates each section below.
                    addSpacerHeight(12, composer, 6)
                    Row(
                        modifier = fillMaxWidth.padding(horizontal = dimensionResource(id = R.dimen.dialog_spacing)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This is the only child of a SpaceBetween row, so it sits at the start.
                        Text(text = "Password", fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    }
                    addSpacerHeight(12, composer, 6)
                    // The value is read from password and every edit goes to onPasswordChange.
                    // singleLine keeps input on one line, and the border is red whether the field
                    // is focused or not.
                    OutlinedTextField(
                        value = password.value,
                        onValueChange = onPasswordChange,
                        placeholder = { Text("Enter password") },
                        singleLine = true,
                        maxLines = 1,
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner)),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = fieldContainerColor,
                            unfocusedContainerColor = fieldContainerColor,
                            focusedBorderColor = Color.Red,
                            unfocusedBorderColor = Color.Red
                        )
                    )
                }
                addSpacerHeight(12, composer, 6)
                // Because showInvalid.value is read here, flipping that state from outside
                // animates the message in or out. Once hidden, the message takes no space.
                AnimatedVisibility(visible = showInvalid.value) {
                    Text(
                        "Incorrect Password",
                        color = Color.Red,
                        fontSize = 12.sp
                    )
                }
                addSpacerHeight(12, composer, 6)
                // Arrangement.End pushes Cancel, the gap and Open to the right edge, and the 6
                // spacer after Open leaves a right margin.
                Row(
                    modifier = fillMaxWidth,
                    horizontalArrangement = Arrangement.End
                ) {
                    // The border and clickable share one Box, so the whole outlined area inside
                    // the vertical padding responds to taps.
                    Box(
                        modifier = Modifier
                            .padding(vertical = dimensionResource(id = R.dimen.dialog_spacing))
                            .border(
                                dimensionResource(id = R.dimen.border_width),
                                Color.White,
                                RoundedCornerShape(dimensionResource(id = R.dimen.dialog_spacing))
                            )
                            .clickable { onCancel() },
                    ) {
                        Text(
                            "Cancel",
                            modifier = Modifier.padding(horizontal = 15.dp, vertical = 7.dp),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    addSpacerWidth(10, composer, 6)
                    // Open is filled white with gray text, the reverse of Cancel's white outline
                    // and white text.
                    Box(
                        modifier = Modifier
                            .padding(vertical = dimensionResource(id = R.dimen.dialog_spacing))
                            .background(Color.White, RoundedCornerShape(dimensionResource(id = R.dimen.dialog_spacing)))
                            .clickable { onOpen() },
                    ) {
                        Text(
                            "Open",
                            modifier = Modifier.padding(horizontal = 15.dp, vertical = 7.dp),
                            color = Color.Gray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    addSpacerWidth(6, composer, 6)
                }
            }
        } else {
            // Leaves the output this group drew earlier in place instead of re-running the body.
            composer.skipToGroupEnd()
        }
    }
}
