// Stand-in for Firestore's overlay row callback and overlayed document (not served).
package app.delivery

import android.database.Cursor
import com.google.common.reflect.x_2
import com.google.firebase.firestore.model.k_2
import support.TaskQueue
import java.util.function.Consumer

class OverlayedValue(@JvmField val document: k_2)

/** Keeps the last row's batch id, collection path and document id, and hands the row to the overlay cache. */
class OverlayRowCallback(
    private val overlayCache: x_2,
    private val lastBatchId: IntArray,
    private val lastCollectionPath: Array<String?>,
    private val lastDocumentId: Array<String?>,
    private val taskQueue: TaskQueue,
    private val overlays: MutableMap<Any?, Any?>
) : Consumer<Cursor> {
    override fun accept(row: Cursor) {
        lastBatchId[0] = row.getInt(1)
        lastCollectionPath[0] = row.getString(2)
        lastDocumentId[0] = row.getString(3)
        overlayCache.e0(taskQueue, overlays, row)
    }
}
