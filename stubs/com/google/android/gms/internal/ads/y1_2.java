// Stand-in for ExoPlayer's DVB subtitle service under a machine-shortened name: the page's state between samples.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public final class y1_2 {
    /** Page id and ancillary page id. */
    public final int a;
    public final int b;
    /** Regions, CLUTs, objects, ancillary CLUTs and ancillary objects by id. */
    public final SparseArray c = new SparseArray();
    public final SparseArray d = new SparseArray();
    public final SparseArray e = new SparseArray();
    public final SparseArray f = new SparseArray();
    public final SparseArray g = new SparseArray();
    /** Display definition and page composition. */
    public Object h;
    public Object i;

    public y1_2(int pageId, int ancillaryPageId) {
        a = pageId;
        b = ancillaryPageId;
    }
}
