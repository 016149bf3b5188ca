// Stand-in for Compose's LazyListLayoutInfo (shortened name): visible items, orientation, viewport and paddings.
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.layout.L_2;
import units.ScreenDensity;

public class k_2 {
    public Object j;
    public Orientation n;
    public L_2 q;
    public int k;
    public int o;
    public int m;
    public ScreenDensity h;
}
