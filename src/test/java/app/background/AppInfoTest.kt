/*
 * Checks that AppInfo written to a protobuf writer reads back equal, and that fields it does not
 * know are ignored.
 */
package app.background

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proto.ProtoWriter
import wire.ProtoReader

@RunWith(RobolectricTestRunner::class)
class AppInfoTest {

    @Test
    fun appInfoRoundTripsThroughTheWireAndSkipsUnknownFields() {
        val info = AppInfo("store", "com.app", "1.2", "App", "com.installer", "com.app:bg", 42, 10001)
        val writer = ProtoWriter()
        info.writeTo(writer)
        // An extra field 7 is appended; the merged result still equals info, so that field is
        // skipped.
        writer.writeInt(7, 99)
        val empty = AppInfo("", "", "", "", "", "", 0, 0)
        assertEquals(info, empty.mergeFrom(ProtoReader(writer.toByteArray())))
        // Merging no bytes leaves the values as they were.
        assertEquals(info, info.mergeFrom(ProtoReader(ByteArray(0))))
    }
}
