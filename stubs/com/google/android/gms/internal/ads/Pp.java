// Stand-in for a Google Mobile Ads result under a shortened name (not served): open until settled, then success or error.
package com.google.android.gms.internal.ads;

public final class Pp {
    public boolean open = true;
    public boolean success;
    public Throwable error;

    /** Settles the result. */
    public void h(boolean success) {
        this.success = success;
        this.open = false;
    }

    public boolean c() {
        return open;
    }

    public void f(Throwable error) {
        this.error = error;
    }
}
