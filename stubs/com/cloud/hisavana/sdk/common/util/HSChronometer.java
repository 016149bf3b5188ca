// Stand-in for the Hisavana SDK's countdown view (not served): a Chronometer that counts down to its finish text.
package com.cloud.hisavana.sdk.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class HSChronometer extends Chronometer {
    public long remainingMillis;
    public long countDownMillis;
    public String tag = "HSChronometer";
    public boolean finished;
    public boolean running;
    public String finishText;
    public String timeFormat;
    public FinishListener finishListener;

    public interface FinishListener {
        void onFinish();
    }

    public HSChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnChronometerTickListener(new ChronometerTickListener(this));
    }

    public CharSequence formatTime(long millis) {
        return String.format(timeFormat, (millis + 999) / 1000);
    }
}
