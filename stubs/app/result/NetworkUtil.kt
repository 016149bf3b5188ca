// Stand-in for the Hisavana SDK's network check (not served): asks the device's ConnectivityManager.
package app.result

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
