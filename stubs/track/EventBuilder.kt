// Stand-in for the Athena event tracker (analytics service, not served): writes each event to the log.
package track

import android.os.Bundle
import android.util.Log

class EventBuilder(@JvmField val name: String, @JvmField val tid: Int) {
    @JvmField
    var params: Bundle? = null

    fun setParams(bundle: Bundle?): EventBuilder {
        params = bundle
        return this
    }

    fun report() {
        Log.i("Athena", "$tid $name ${params ?: Bundle()}")
    }
}
