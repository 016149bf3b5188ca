/*
 * Lazily creates one shared LogWriter subclass and records whether the ADSDK tag is loggable at
 * debug level.
 */
package com.cloud.hisavana.sdk;

import android.util.Log;

import app.result.LogWriter;

public final class AdSdkLogger extends LogWriter {

    public static AdSdkLogger instance;

    /**
     * Evaluated once when the class loads, so later log-level changes are not seen.
     */
    public static final boolean debugEnabled = Log.isLoggable("ADSDK", Log.DEBUG);

    public static synchronized AdSdkLogger getInstance() {
        if (instance == null) {
            synchronized (AdSdkLogger.class) {
                if (instance == null) {
                    instance = new AdSdkLogger();
                }
            }
        }
        return instance;
    }

}
