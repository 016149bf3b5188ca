// Stand-in for Google Mobile Ads' NativeAdView (not served): an empty view group.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.widget.FrameLayout

class NativeAdView(context: Context) : FrameLayout(context)
