// Stand-in for Compose's common key mapping (renamed): the commands of plain keys.
package compat;

import android.view.KeyEvent;
import androidx.compose.foundation.text.KeyCommand;

/**
 * Maps only left, right and backspace keys to commands; Compose's mapping covers more.
 */
public final class ViewBridge {
    public final android.view.View view;
    public final int kind;

    public ViewBridge(android.view.View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public KeyCommand r(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return event.isShiftPressed() ? KeyCommand.SELECT_LEFT_CHAR : KeyCommand.LEFT_CHAR;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return event.isShiftPressed() ? KeyCommand.SELECT_RIGHT_CHAR : KeyCommand.RIGHT_CHAR;
            case KeyEvent.KEYCODE_DEL:
                return KeyCommand.DELETE_PREV_CHAR;
            default:
                return null;
        }
    }
}
