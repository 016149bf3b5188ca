/*
 * Recomputes the owner's remaining countdown on each tick, then either finishes the countdown once
 * it reaches zero or shows the formatted remaining time.
 */
package com.cloud.hisavana.sdk.common.util

import android.os.SystemClock
import android.widget.Chronometer
import com.cloud.hisavana.sdk.AdSdkLogger

class ChronometerTickListener(private val owner: HSChronometer) :
    Chronometer.OnChronometerTickListener {

    override fun onChronometerTick(chronometer: Chronometer) {
        // Time elapsed since base is subtracted from the total, e.g. countDownMillis 5000, base
        // 1000 and now 3500 give 2500.
        owner.remainingMillis = owner.countDownMillis - (SystemClock.elapsedRealtime() - owner.base)
        if (AdSdkLogger.isDebugEnabled) {
            AdSdkLogger.getInstance().log(4, owner.tag, "-----> onChronometerTick ${owner.remainingMillis}")
        }

        // Remaining time can pass below zero between ticks, so it is clamped to 0 before the
        // finish text and onFinish run; without timeFormat the text is left unchanged.
        if (owner.remainingMillis <= 0) {
            owner.stop()
            owner.finished = true
            owner.running = false
            owner.remainingMillis = 0
            chronometer.text = owner.finishText ?: ""
            owner.finishListener?.onFinish()
        } else if (owner.timeFormat != null) {
            owner.text = owner.formatTime(owner.remainingMillis)
        }
    }
}
