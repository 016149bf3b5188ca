/*
 * Maps a button code to a callback: 0 is positive, 1 is negative and any other value is neutral;
 * nothing happens when the dialog has no listener.
 */
package com.cloud.hisavana.sdk.common.util

import android.view.View

class ButtonClickListener(
    private val dialog: ActionDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> dialog.listener?.onPositiveClick()
            1 -> dialog.listener?.onNegativeClick()
            else -> dialog.listener?.onNeutralClick()
        }
    }
}
