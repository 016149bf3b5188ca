// Stand-in for Compose's PointerInputChange under a shortened name.
package androidx.compose.ui.input.pointer;

import java.util.ArrayList;

/**
 * Holds values only: unlike Compose's PointerInputChange, it has no consume() and no consumed
 * flag.
 */
public final class n_2 {
    public final long id, uptime, position, previousUptime, previousPosition, scrollDelta, originalPosition;
    public final boolean down, previousDown;
    public final float pressure;
    public final int type;
    public final ArrayList historical;

    public n_2(long id, long uptime, long position, boolean down, float pressure, long previousUptime, long previousPosition,
               boolean previousDown, int type, ArrayList historical, long scrollDelta, long originalPosition) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
    }
}
