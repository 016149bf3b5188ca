// Stand-in for the Hisavana net client (not served): request settings, and downloads through okhttp into the disk cache.
package com.cloud.hisavana.net

import android.os.Message
import com.cloud.hisavana.net.disklrucache.ImageCacheURL
import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil
import download.DownloadCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** d: hand cached bytes to onCacheFile; e: use the disk cache; g: the cache folder. */
class RequestParams(@JvmField val e: Boolean, @JvmField val g: String?, @JvmField val d: Boolean) {
    /** The body the request sends. */
    @JvmField
    var body: Any? = null
}

class HttpRequest {
    companion object {
        @JvmField
        val a = HttpRequest()
    }
}

object CommonOkHttpClient {
    @JvmField
    val a = OkHttpClient()

    /** Downloads the url; the bytes go to the disk cache when the params use it, then to the callback. */
    @JvmStatic
    fun c(params: RequestParams, callback: DownloadCallback, call: okhttp3.B_2) {
        try {
            a.newCall(Request.Builder().url(call.a.i).build()).execute().use { response ->
                val bytes = response.body?.bytes()
                if (!response.isSuccessful || bytes == null) {
                    callback.onFailure(response.code, bytes, IOException("HTTP ${response.code}"))
                    return
                }
                if (params.e) DiskLruCacheUtil.e(params.g)?.put(ImageCacheURL(call.a.i), bytes)
                callback.sendResult(Message.obtain(callback.messageHandler, 0, arrayOf<Any?>(response.code, bytes)))
            }
        } catch (e: IOException) {
            callback.onFailure(-1, null, e)
        }
    }
}
