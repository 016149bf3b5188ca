/*
 * Completes initialization by logging at level 3 whether the PolyGamma SDK failed to initialize,
 * judged only by whether a Throwable was passed; the core object is not used.
 */
package com.cloud.hisavana.sdk.common.util

import app.background.OriginMobileCore
import com.cloud.hisavana.sdk.AdSdkLogger

internal object PolyGammaInitCallback : (OriginMobileCore, Throwable?) -> Unit {
    override fun invoke(mobileCore: OriginMobileCore, throwable: Throwable?) {
        if (throwable != null) {
            AdSdkLogger.getInstance()
                .log(3, "PolyGamma", "PolyGamma SDK initialization failed")
        } else {
            AdSdkLogger.getInstance()
                .log(3, "PolyGamma", "PolyGamma SDK initialized successfully")
        }
    }
}
