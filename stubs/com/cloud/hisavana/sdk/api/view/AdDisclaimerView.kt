// Stand-in for the Hisavana SDK's ad disclaimer view (not served): the display rule as text on a background.
package com.cloud.hisavana.sdk.api.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView

class AdDisclaimerView(context: Context) : TextView(context) {
    @JvmField
    var showsSign = false

    /** Shows the rule on the background, no taller than the container. */
    fun show(displayRule: String?, showAdSignInfo: Boolean, background: Drawable?, containerHeight: Int) {
        text = displayRule ?: ""
        showsSign = showAdSignInfo
        setBackground(background)
        if (containerHeight > 0) maxHeight = containerHeight
    }
}
