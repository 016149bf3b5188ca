/*
 * Hands a load result off in two ways: it queues a MapCollections task built from this dispatcher,
 * the list, the error code and the impression bean, and it sends a result report.
 */
package com.cloud.hisavana.sdk;

import base.TaskExecutor;
import callback.ResultListener;
import collection.MapCollections;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;

import java.util.List;

import report.BundleFactory;

public final class AdResultDispatcher {
    public OfflineAdManager adManager;
    public List adList;
    public int requestType;
    public String codeSeatId;
    public ResultListener listener;

    public final void dispatchResult(TaErrorCode taErrorCode, AdxImpBean adxImpBean, List list) {
        TaskExecutor.execute(new MapCollections(this, list, taErrorCode, adxImpBean));
        // An empty list is reported as null, so the report cannot tell an empty list from a
        // missing one.
        BundleFactory.sendResult(list == null || list.size() <= 0 ? null : list, taErrorCode, adxImpBean, 0);
    }
}
