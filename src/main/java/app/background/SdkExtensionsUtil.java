/*
 * Returns this device's version of one SDK extension through SdkExtensions, which exists from API
 * level 30.
 */
package app.background;

import android.os.ext.SdkExtensions;

public abstract class SdkExtensionsUtil {

    public static int getSdkExtensionVersion() {
        // 1000000 is the AD_SERVICES extension
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
