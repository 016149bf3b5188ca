// Stand-in for a Google Mobile Ads background task under a shortened name (ad service, not served): does no work here.
package com.google.android.gms.internal.ads;

public final class cu implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public cu(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}
