// Stand-in for the Hisavana SDK's request scheduler (not served): the HTTP client ad requests go through, and the SDK's load level.
package com.cloud.hisavana.sdk;

import okhttp3.OkHttpClient;

public final class ScheduleManager {
    public static final ScheduleManager instance = new ScheduleManager();
    public volatile int level;

    public OkHttpClient obtainConfig() {
        return AdxRequestHolder.client;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
