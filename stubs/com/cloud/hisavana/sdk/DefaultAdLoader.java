// Stand-in for the Hisavana SDK's default-ad loader (not served): what one default-ad fetch asks for.
package com.cloud.hisavana.sdk;

public final class DefaultAdLoader {
    public static final class FetchTask {
        public final String codeSeatId;
        public final DefaultAdCallback callback;
        public final int codeSeatType;
        public final boolean loadEnabled;
        public final int adCount;
        public final int triggerNetState;

        public FetchTask(String codeSeatId, DefaultAdCallback callback, int codeSeatType, boolean loadEnabled, int adCount, int triggerNetState) {
            this.codeSeatId = codeSeatId;
            this.callback = callback;
            this.codeSeatType = codeSeatType;
            this.loadEnabled = loadEnabled;
            this.adCount = adCount;
            this.triggerNetState = triggerNetState;
        }
    }
}
