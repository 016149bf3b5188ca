package com.welroto.image.to.pdf.admob

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ActivityLifecycleCallbacksAdapter

/**
 * Remembers the started activity and, when the app comes to the foreground, has the manager show
 * the App Open ad over it.
 */
class ActivityLifecycleTracker : ActivityLifecycleCallbacksAdapter(), DefaultLifecycleObserver {
    var manager: AppOpenAdManager? = null
    private var currentActivity: Activity? = null

    override fun onActivityStarted(activity: Activity) {
        // Activities started while an ad shows are not recorded, so the remembered one stays the
        // app's own.
        if (manager?.isShowingAd != true) currentActivity = activity
    }

    override fun onStart(owner: LifecycleOwner) {
        // Nothing is shown until some activity has started.
        currentActivity?.let { manager?.showAdIfAvailable(it) }
    }
}
