// Stand-in for Compose's text undo manager state: the undo and redo lists within a capacity.
package history

import androidx.compose.runtime.snapshots.SnapshotStateList
import undo.UndoOperation

class UndoStack(@JvmField val capacity: Int) {
    @JvmField
    val undoList = SnapshotStateList<UndoOperation>()

    @JvmField
    val redoList = SnapshotStateList<UndoOperation>()
}
