/*
 * Empties the shared selection list when run as a click handler; selector 0 and every other value
 * both clear it.
 */
package com.welroto.image.to.pdf.presentaion.screen

import androidx.compose.runtime.snapshots.SnapshotStateList

class ClearImageSelectionAction(
    private val imageSelect: SnapshotStateList<String>,
    private val selector: Int
) : () -> Unit {
    override fun invoke(): Unit {
        when (selector) {
            0 -> imageSelect.clear()
            else -> imageSelect.clear()
        }
    }
}
