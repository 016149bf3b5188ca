// Stand-in for the Hisavana SDK's main-thread hand-over (not served): kind 10 gives a ConfigTask's ad the seat config it looked up.
package app.runtime;

import com.cloud.hisavana.sdk.BaseAd;
import com.cloud.hisavana.sdk.ConfigTask;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;

public final class Holder implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;
    public final boolean flag;

    public Holder(Object first, int kind, Object second, boolean flag) {
        this.first = first;
        this.kind = kind;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((BaseAd) ((ConfigTask) first).payload).loadWithConfig((ConfigCodeSeatDTO) second);
        }
    }
}
