// Stand-in for the Hisavana SDK's splash load tracker (not served): counts the splash's finished icon requests.
package com.cloud.hisavana.sdk;

public final class SplashLoadTracker {
    public static final SplashLoadTracker instance = new SplashLoadTracker();
    public int finishedRequests;

    public synchronized void onRequestFinished() {
        finishedRequests++;
    }
}
