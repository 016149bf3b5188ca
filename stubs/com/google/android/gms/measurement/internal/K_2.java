// Stand-in for a Firebase measurement internal (analytics service, not served): its log, one leveled logger per use.
package com.google.android.gms.measurement.internal;

import android.util.Log;

import logging.LevelLogger;

public class K_2 {
    public final LevelLogger f = new LevelLogger(Log.ERROR);
    public final LevelLogger g = new LevelLogger(Log.ERROR);
    public final LevelLogger j = new LevelLogger(Log.WARN);
    public final LevelLogger l = new LevelLogger(Log.WARN);
    public final LevelLogger m = new LevelLogger(Log.INFO);
    public final LevelLogger n = new LevelLogger(Log.DEBUG);
    public final LevelLogger p = new LevelLogger(Log.VERBOSE);

    public static L_2 H(String appId) {
        return new L_2(appId);
    }
}
