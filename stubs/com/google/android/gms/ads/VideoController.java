// Stand-in for Google Mobile Ads' VideoController under its shortened members (ad service, not served): holds the video's callbacks.
package com.google.android.gms.ads;

public class VideoController {
    /** Hears of a native ad's video playing and ending. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }

    private Object delegate;
    private VideoLifecycleCallbacks callbacks;

    /** Sets the remote controller. */
    public void y(Object delegate) {
        this.delegate = delegate;
    }

    /** Sets the video callbacks. */
    public void x(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
