// Stand-in for a renamed holder of a value and its listener; also the Hisavana SDK's main-thread hand-over (not served): kind 10 gives a ConfigTask's ad the seat config it looked up.
package app.runtime;

import com.cloud.hisavana.sdk.BaseAd;
import com.cloud.hisavana.sdk.ConfigTask;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;

public class Holder implements Runnable {
    public Object listener;
    public Object value;
    public Object first;
    public int kind;
    public Object second;
    public boolean flag;

    public Holder() {
    }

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
