// Stand-in for the Athena event tracker under another name (not served): hands on to track.EventBuilder.
package events

import android.os.Bundle
import track.EventBuilder

class TrackEvent(name: String, tid: Int) {
    private val builder = EventBuilder(name, tid)

    fun setData(bundle: Bundle?): TrackEvent {
        builder.setParams(bundle)
        return this
    }

    fun setParams(bundle: Bundle?): TrackEvent = setData(bundle)

    fun send() = builder.report()
}
