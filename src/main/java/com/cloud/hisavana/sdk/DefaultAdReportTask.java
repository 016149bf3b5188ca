/*
 * Reads the stored default-ad state from AdPreferences, logs it, and submits a
 * DefaultAdVersionCheck wrapped in a SafeTask to QueryAdsLoader. That state is whether the default
 * file save finished, a count kept under the given version's key, and the local version.
 */
package com.cloud.hisavana.sdk;

import loader.QueryAdsLoader;
import prefs.AdPreferences;

public final class DefaultAdReportTask implements Runnable {

    public final long defaultVersion;

    public DefaultAdReportTask(final long defaultVersion) {
        this.defaultVersion = defaultVersion;
    }

    @Override
    public final void run() {

            final AdPreferences sp = AdPreferences.instance;
            final boolean defaultSaveFinished = sp.getBoolean("default_file_save_finished", false);
            // The key is the version number itself written as a string, and the count is 0 when
            // nothing was stored for that version.
            final int times = sp.getInt(String.valueOf(defaultVersion), 0);
            final long localVersion = sp.getLong("default_local_version", 0L);

            AdSdkLogger.getInstance().log(3, "DefaultAdManager", "defaultVersion is " + defaultVersion + ",  local version is " + localVersion + " , times is "
                    + times);

            QueryAdsLoader.INSTANCE.submit(new SafeTask(new DefaultAdVersionCheck(defaultVersion, localVersion, times, defaultSaveFinished)));
    }
}
