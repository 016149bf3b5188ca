// Stand-in for the Hisavana SDK's tracking retry queue (not served): failed tracking requests kept in retry_tracking_table and sent again.
package tracking;

import android.database.sqlite.SQLiteDatabase;

import com.cloud.hisavana.sdk.AdStorageHelper;
import com.cloud.hisavana.sdk.AdxRequestHolder;
import com.cloud.hisavana.sdk.RetryTrackingDbManager;
import com.cloud.hisavana.sdk.SdkDbTask;
import com.cloud.hisavana.sdk.TrackingListener;
import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import base.WorkerPool;

public final class TrackingRegistry {
    public static final TrackingRegistry instance = new TrackingRegistry();
    public final AtomicBoolean running = new AtomicBoolean();

    /** Keeps a failed tracking request for a later retry. */
    public void save(DiskTrackingBean bean) {
        SQLiteDatabase db = AdStorageHelper.getDatabase();
        if (db != null) {
            db.insert("retry_tracking_table", null, RetryTrackingDbManager.toContentValues(bean));
        }
    }

    /** Sends every kept request again, one after the other; one run at a time. */
    public void retry() {
        if (!running.compareAndSet(false, true)) return;
        List<DiskTrackingBean> beans;
        try {
            beans = RetryTrackingDbManager.queryTrackingData(null);
        } catch (Exception e) {
            beans = Collections.emptyList();
        }
        for (int i = 1; i < beans.size(); i++) {
            beans.get(i - 1).setNext(beans.get(i));
        }
        process(beans.isEmpty() ? null : beans.get(0));
    }

    /** Sends bean, drops it from the queue when answered or counts the retry, then goes on with its chain. */
    public void process(DiskTrackingBean bean) {
        if (bean == null) {
            running.set(false);
            return;
        }
        AdxRequestHolder.sendTracking(bean.getTrackingUrl(), new TrackingListener() {
            @Override
            public void onSuccess() {
                WorkerPool.instance.submit(() -> {
                    RetryTrackingDbManager.deleteByUuids(new ArrayList<>(Collections.singletonList(bean.getUuid())));
                    process(bean.getNext());
                });
            }

            @Override
            public void onFailure(int code) {
                WorkerPool.instance.submit(() -> {
                    bean.getRetryTimes().incrementAndGet();
                    new SdkDbTask(bean, 4).run();
                    process(bean.getNext());
                });
            }
        });
    }
}
