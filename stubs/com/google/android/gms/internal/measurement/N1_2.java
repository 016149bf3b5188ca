// Stand-in under a shortened name (not served): the Hisavana cloud-config provider's address (b), and
// ExoPlayer's event dispatcher with the listener it calls (c).
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public class N1_2 {
    public Uri b;
    public Object c;

    public N1_2() {
    }

    public N1_2(Object c) {
        this.c = c;
    }
}
