// Stand-in for a Google Mobile Ads internal (not served): an ad webview that can be told an overlay closed.
package com.google.android.gms.internal.ads;

public class rd {
    public int closed;

    public void M() {
        closed++;
    }
}
