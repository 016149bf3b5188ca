package com.welroto.image.to.pdf.application

import android.app.Application
import app.ads.init.AdsInitListener
import com.google.android.gms.ads.MobileAds

/**
 * Starts the ad SDK; once it is ready, AdsInitListener sets up the App Open ad.
 */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Runs once per process, before any activity is created.
        MobileAds.initialize(this, AdsInitListener(this))
    }
}
