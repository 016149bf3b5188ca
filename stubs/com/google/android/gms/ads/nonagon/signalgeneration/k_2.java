// Stand-in for a Google Mobile Ads internal (not served): the signal generator and its queue.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.op;

public class k_2 {
    public final op f = new op();

    public android.content.Context c;

    /** A signal request for an ad format; the stand-in's signals are never available. */
    public Request L3(android.content.Context context, Object a, String format, Object b, Object d, int e, Object g,
                      android.os.Bundle extras, Object h) {
        return new Request();
    }

    public static final class Request {
        public final Request W = this;

        public Object zzb() {
            return new Unavailable();
        }
    }

    static final class Unavailable
        extends com.google.common.util.concurrent.ForwardingListenableFuture.SimpleForwardingListenableFuture<Object>
        implements com.google.common.util.concurrent.z_2 {
        Unavailable() {
            super(com.google.common.util.concurrent.Futures.immediateFailedFuture(
                new UnsupportedOperationException("Ad signals are not available here")));
        }
    }

    public int generated;

    /** Generates signals for the request; an ad service, so it only counts the calls. */
    public void x3(com.google.android.gms.dynamic.IObjectWrapper context, com.google.android.gms.internal.ads.zzbyy request, Object callback) {
        generated++;
    }
}
