package com.welroto.image.to.pdf.admob

import com.google.android.gms.ads.VideoController

/**
 * The video callbacks of a native ad with video content; the app acts on none of them.
 */
class VideoCallbacks : VideoController.VideoLifecycleCallbacks()
