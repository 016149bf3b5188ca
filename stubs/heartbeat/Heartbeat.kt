// Stand-in for Firebase's heartbeat controller (analytics, not served): keeps what it is built with.
package heartbeat

import android.content.Context
import java.util.concurrent.Executor

interface HeartbeatConsumer

class HeartbeatController(
    @JvmField val context: Context?,
    @JvmField val persistenceKey: String,
    @JvmField val consumers: () -> Set<Any?>,
    @JvmField val userAgent: () -> Any?,
    @JvmField val executor: Executor?
)
