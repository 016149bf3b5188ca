// Stand-in for the Hisavana SDK's Gson helper (not served): its parse error.
package com.cloud.sdk.commonutil.gsonutil;

public final class GsonUtil {
    public static class GsonParseException extends Exception {
        public GsonParseException(String message) {
            super(message);
        }
    }
}
