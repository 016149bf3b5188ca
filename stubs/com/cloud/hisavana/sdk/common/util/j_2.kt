// Stand-in for a Hisavana SDK view helper under a machine-shortened name: disclaimer sign and background.
package com.cloud.hisavana.sdk.common.util

import android.graphics.drawable.GradientDrawable
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO

object j_2 {
    @JvmStatic
    fun b(bean: AdsDTO?): GradientDrawable = GradientDrawable().apply {
        setColor(0x99000000.toInt())
        cornerRadius = 8f
    }

    @JvmStatic
    fun c(bean: AdsDTO?): Boolean = !bean?.displayRule.isNullOrEmpty()
}
