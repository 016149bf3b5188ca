// Stand-ins for the Hisavana SDK's banner and native ad holders (not in the tree): they hold no ad.
package hisavana

import android.content.Context
import android.widget.FrameLayout

class HisavanaBannerAd {
    fun destroy() {}
}

class HisavanaNativeAd {
    fun destroy() {}
}

class HisavanaNativeView(context: Context) : FrameLayout(context) {
    fun destroy() {}
}
