/*
 * Acts as a no-argument callback that changes a MutableState<Boolean> according to kind: 0 flips
 * it, 2 sets it true, and 1 or any other value sets it false.
 */
package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.runtime.MutableState

class DialogStateAction(
    val state: MutableState<Boolean>,
    val kind: Int
) : Function0<Unit> {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                state.value = !state.value
            }
            1 -> {
                state.value = false
            }
            2 -> {
                state.value = true
            }
            else -> {
                state.value = false
            }
        }
    }
}
