// Stand-in for the Hisavana SDK's dialog listener (not served): the three buttons of an ActionDialog.
package com.cloud.hisavana.sdk.common.util;

public interface DialogListener {
    void onPositiveClick();

    void onNegativeClick();

    void onNeutralClick();
}
