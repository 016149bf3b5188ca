// Stand-in for ExoPlayer's DVB display definition under a machine-shortened name: display size and window.
package com.google.android.gms.internal.ads;

public final class t1_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final int f;

    /** Width and height (largest pixel index), then the window's horizontal and vertical bounds. */
    public t1_2(int width, int height, int horizontalMin, int horizontalMax, int verticalMin, int verticalMax) {
        a = width;
        b = height;
        c = horizontalMin;
        d = horizontalMax;
        e = verticalMin;
        f = verticalMax;
    }
}
