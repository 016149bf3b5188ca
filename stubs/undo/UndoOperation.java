// Stand-in for Compose's text undo operation: an edit at an index, with the selection before
// (pre) and after (post) as cursor positions.
package undo;

import androidx.compose.foundation.text.input.internal.undo.TextDeleteType;
import androidx.compose.foundation.text.input.internal.undo.TextEditType;

public final class UndoOperation {
    public final int index;
    public final String preText;
    public final String postText;
    public final long preSelection;
    public final long postSelection;
    public final long timeInMillis;
    public final boolean canMerge;
    public final TextEditType textEditType;

    public UndoOperation(int index, String preText, String postText, long preSelection,
            long postSelection, long timeInMillis, boolean canMerge, int flags) {
        this.index = index;
        this.preText = preText;
        this.postText = postText;
        this.preSelection = preSelection;
        this.postSelection = postSelection;
        this.timeInMillis = timeInMillis;
        this.canMerge = canMerge;
        if (preText.isEmpty() && !postText.isEmpty()) {
            textEditType = TextEditType.Insert;
        } else if (!preText.isEmpty() && postText.isEmpty()) {
            textEditType = TextEditType.Delete;
        } else {
            textEditType = TextEditType.Replace;
        }
    }

    /** Backspace moves the cursor back (Start); a forward delete keeps it (End). */
    public TextDeleteType deletionType() {
        if (textEditType != TextEditType.Delete) {
            return TextDeleteType.NotByUser;
        }
        if (preSelection > postSelection) {
            return TextDeleteType.Start;
        }
        return preSelection == postSelection ? TextDeleteType.End : TextDeleteType.NotByUser;
    }
}
