// Stand-in for the Hisavana SDK's logger (not served): writes to the device log under tag ADSDK.
package app.result

import android.util.Log

open class LogWriter {
    fun d(level: Int, tag: String?, message: String?) {
        Log.println(level, TAG, "$tag: $message")
    }

    fun log(tag: String?, message: String?) = d(Log.DEBUG, tag, message)

    fun logWithLevel(level: Int, tag: String?, message: String?) = d(level, tag, message)

    companion object {
        const val TAG = "ADSDK"

        @JvmStatic
        fun e(message: String?) {
            Log.e(TAG, message ?: "null")
        }
    }
}
