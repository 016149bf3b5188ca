// Stand-in for the Hisavana SDK's constants (not served): the badge display rules and the bid currency.
package com.cloud.hisavana.sdk.common.constant;

public final class Constants {
    public enum AdDisplayRule { RU, UNIVERSAL }

    public static final class CURRENCY {
        public static final String USD = "USD";
    }
}
