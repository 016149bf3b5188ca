// Stand-ins for the Hisavana SDK's native ad holder and view (not in the tree): they hold no ad.
package hisavana

import android.content.Context
import android.widget.FrameLayout

class HisavanaNativeAd {
    fun destroy() {}
}

class HisavanaNativeView(context: Context) : FrameLayout(context) {
    fun destroy() {}
}
