// Stand-in for ExoPlayer's Log helper (renamed, not served): writes to the device log.
package util

object Logger {
    @JvmStatic
    fun warn(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }
}
