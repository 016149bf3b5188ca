// Stand-in for the Hisavana SDK's tracking task (not served): kind 0 keeps a failed request for retry, any other kind retries the kept ones.
package tracking;

import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean;

public final class TrackingTask implements Runnable {
    public final TrackingRegistry registry;
    public final DiskTrackingBean bean;
    public final int kind;

    public TrackingTask(TrackingRegistry registry, DiskTrackingBean bean, int kind) {
        this.registry = registry;
        this.bean = bean;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            registry.save(bean);
        } else {
            registry.retry();
        }
    }
}
