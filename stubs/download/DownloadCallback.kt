// Stand-in for the Hisavana net download callback (not served): results come back as [code, bytes] messages.
package download

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.IOException

abstract class DownloadCallback {
    @JvmField
    val messageHandler: Handler = Handler(Looper.getMainLooper()) { message ->
        val result = message.obj as Array<*>
        onSuccess(result[0] as Int, result[1] as ByteArray?)
        true
    }

    fun sendResult(message: Message) {
        message.sendToTarget()
    }

    abstract fun onSuccess(code: Int, bytes: ByteArray?)

    open fun onCacheFile(path: String?, code: Int, bytes: ByteArray?) = onSuccess(code, bytes)

    abstract fun onFailure(code: Int, bytes: ByteArray?, error: Throwable?)
}
