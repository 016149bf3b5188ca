// Stand-in for the Hisavana SDK's default-ad version check (not served): a newer cloud version drops the older default ads and records the version.
package com.cloud.hisavana.sdk;

import prefs.AdPreferences;

public final class DefaultAdVersionCheck implements Runnable {
    public final long defaultVersion;
    public final long localVersion;
    public final int times;
    public final boolean saveFinished;

    public DefaultAdVersionCheck(long defaultVersion, long localVersion, int times, boolean saveFinished) {
        this.defaultVersion = defaultVersion;
        this.localVersion = localVersion;
        this.times = times;
        this.saveFinished = saveFinished;
    }

    @Override
    public void run() {
        if (defaultVersion <= localVersion && saveFinished) return;
        new DeleteOldAdRunnable((int) defaultVersion).run();
        NativeAdHolder.ready.set(false);
        AdPreferences.instance.putLong("default_local_version", defaultVersion);
        AdPreferences.instance.putInt(String.valueOf(defaultVersion), times + 1);
    }
}
