// Stand-in for the Hisavana SDK's log helper (not served): logs a text with a value appended.
package helper;

import app.result.LogWriter;

public final class LogHelper {
    public static void logConcat(String text, String value, LogWriter logger, int priority, String tag) {
        logger.log(priority, tag, text + value);
    }
}
