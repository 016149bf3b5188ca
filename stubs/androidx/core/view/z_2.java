// Stand-in for androidx.core's software keyboard controller under a shortened name: the view it serves.
package androidx.core.view;

import android.view.View;

public final class z_2 {
    public final int kind;
    public View c;

    public z_2(View view, int kind) {
        this.c = view;
        this.kind = kind;
    }
}
