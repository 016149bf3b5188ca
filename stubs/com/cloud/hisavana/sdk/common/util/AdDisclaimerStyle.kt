// Stand-in for a Hisavana SDK view helper (not served): the disclaimer's sign and background.
package com.cloud.hisavana.sdk.common.util

import android.graphics.drawable.GradientDrawable
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO

object AdDisclaimerStyle {
    @JvmStatic
    fun background(bean: AdsDTO?): GradientDrawable = GradientDrawable().apply {
        setColor(0x99000000.toInt())
        cornerRadius = 8f
    }

    @JvmStatic
    fun showsAdSign(bean: AdsDTO?): Boolean = !bean?.displayRule.isNullOrEmpty()
}
