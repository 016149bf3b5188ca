// Stand-in for a Google Mobile Ads internal signal collector (not served): records what it is given.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.Lj;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class H {
    public final List<String> tags = new ArrayList<>();

    public void d(Lj params, ArrayDeque queue, String tag) {
        tags.add(tag);
    }
}
