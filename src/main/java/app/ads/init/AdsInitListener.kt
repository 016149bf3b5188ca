package app.ads.init

import androidx.lifecycle.X_2

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.welroto.image.to.pdf.admob.ActivityLifecycleTracker
import com.welroto.image.to.pdf.admob.AppOpenAdManager
import com.welroto.image.to.pdf.application.MyApplication

class AdsInitListener(
    val application: MyApplication,
) : OnInitializationCompleteListener {

    /**
     * Runs once ad initialization completes. The tracker is registered for activity callbacks and
     * passed to X_2.j.f.a before its manager is assigned.
     */
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val myApplication = application
        val tracker = ActivityLifecycleTracker()
        myApplication.registerActivityLifecycleCallbacks(tracker)
        X_2.j.f.a(tracker)
        tracker.manager = AppOpenAdManager()
    }
}
