package app.ads.init

import androidx.lifecycle.ProcessLifecycleOwner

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
     * added to the process lifecycle's observers before its manager is assigned.
     */
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val tracker = ActivityLifecycleTracker()
        application.registerActivityLifecycleCallbacks(tracker)
        ProcessLifecycleOwner.get().lifecycle.addObserver(tracker)
        tracker.manager = AppOpenAdManager()
    }
}
