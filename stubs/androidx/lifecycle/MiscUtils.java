// Stand-in for the Hisavana SDK's log helper (not served): logs an exception's message after the given text.
package androidx.lifecycle;

import com.cloud.hisavana.sdk.AdSdkLogger;

public final class MiscUtils {
    public static void logException(Exception e, StringBuilder sb, AdSdkLogger logger, String tag) {
        sb.append(e.getMessage());
        logger.error(tag, sb.toString());
    }
}
