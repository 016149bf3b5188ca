// Stand-in for the Hisavana SDK's rewarded ad screen (ad service, not served): shows the ad's image with a close view; closing tells the ad's observer.
package com.cloud.hisavana.sdk.common.activity

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil
import com.cloud.hisavana.sdk.ObserverRegistry
import com.cloud.hisavana.sdk.RewardObserver
import com.cloud.hisavana.sdk.api.view.AdCloseView
import com.cloud.hisavana.sdk.common.util.AdUtils
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO

class HisavanaRewardedActivity : Activity() {
    private var observer: RewardObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShowing = true
        observer = ObserverRegistry.observers[intent.getIntExtra("observerId", -1)]
        val root = FrameLayout(this)
        val ad = intent.getSerializableExtra("adBean") as AdsDTO?
        val image = ad?.adImgUrl?.let { BitmapFactory.decodeFile(DiskLruCacheUtil.getCachePath(AdUtils.IMAGE_CACHE, it)) }
        root.addView(ImageView(this).apply { setImageBitmap(image) })
        val close = AdCloseView(this, null).apply { setOnClickListener { finish() } }
        root.addView(close, FrameLayout.LayoutParams(96, 96, Gravity.TOP or Gravity.END))
        setContentView(root)
    }

    override fun onDestroy() {
        isShowing = false
        observer?.onClosed()
        super.onDestroy()
    }

    companion object {
        /** True while a rewarded ad shows. */
        @JvmField
        var isShowing = false
    }
}
