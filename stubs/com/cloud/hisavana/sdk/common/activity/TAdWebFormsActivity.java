// Stand-in for the Hisavana web-form activity: its URL, local path and fallback load.
package com.cloud.hisavana.sdk.common.activity;

import android.app.Activity;

public class TAdWebFormsActivity extends Activity {
    public String url;
    public String localPath;
    public int fallbackLoads;

    public void loadFallback() {
        fallbackLoads++;
    }
}
