/*
 * Maps the ordinal of each OpenResult constant to a fixed case number: OPEN_PS to 1, OPEN_OTHER to
 * 2 and OPEN_FAILED to 3. A switch can then branch on the array entry instead of on the ordinal
 * itself.
 */
package com.cloud.hisavana.sdk;

/**
 * StoreOpener.OpenResult 的 switch 映射表
 */
public abstract class OpenStateMapping {

    public static final int[] $SwitchMap$com$cloud$hisavana$sdk$StoreOpener$OpenResult = new int[OpenResult.values().length];

    static {
        // Each entry has its own try. A constant that is absent at runtime throws
        // NoSuchFieldError, leaves its slot at 0, and does not stop the other entries from being
        // filled.
        try {
            $SwitchMap$com$cloud$hisavana$sdk$StoreOpener$OpenResult[OpenResult.OPEN_PS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cloud$hisavana$sdk$StoreOpener$OpenResult[OpenResult.OPEN_OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cloud$hisavana$sdk$StoreOpener$OpenResult[OpenResult.OPEN_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }

}
