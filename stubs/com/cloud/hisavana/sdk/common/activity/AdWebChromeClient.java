// Stand-in for the Hisavana SDK's WebChromeClient (not served): plain chrome client.
package com.cloud.hisavana.sdk.common.activity;

import android.webkit.WebChromeClient;

public class AdWebChromeClient extends WebChromeClient {
    public final Object owner;
    public final int kind;

    public AdWebChromeClient(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
