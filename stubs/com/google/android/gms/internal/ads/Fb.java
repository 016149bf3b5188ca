// Stand-in for a Google Mobile Ads internal (not served): an ad loader that takes the clicks reported to it.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Fb implements Gb {
    public static final class Settings {
        /** Whether clicks are to be reported through this loader. */
        public boolean zzf;
    }

    public final Settings g = new Settings();
    /** The click URLs reported, in order; the ad service would forward them to the ad. */
    public final List<String> clicks = new CopyOnWriteArrayList<>();

    public void a(String clickUrl, int source, Object extras) {
        clicks.add(clickUrl);
    }
}
