// Stand-in for the Hisavana SDK's close-button state (not served): when an ad's close button was last clicked.
package com.cloud.hisavana.sdk;

public final class CloseAdState {
    public long lastClickTime;
}
