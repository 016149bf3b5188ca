// Stand-in for an ad SDK's banner view (ad service, not rebuilt): an empty frame.
package app.banner

import android.content.Context
import android.widget.FrameLayout

class BannerView(context: Context) : FrameLayout(context)
