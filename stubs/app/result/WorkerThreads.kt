// Stand-in for the Hisavana SDK's worker thread (not served): a handler on one background thread.
package app.result

import android.os.Handler
import android.os.HandlerThread

object WorkerThreads {
    @JvmField
    val handler: Handler = Handler(HandlerThread("hisavana-worker").apply { start() }.looper)
}
