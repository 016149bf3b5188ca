/*
 * Reports a native ad click or impression to a handler when run, passing along the native info
 * given at construction.
 */
package com.cloud.hisavana.sdk;

import core.RunnableTask;
import callback.AdActionHandler;
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;

public final class NativeActionTask implements RunnableTask {
    public final int action;
    public final AdActionHandler target;
    public final TaNativeInfo nativeInfo;

    public NativeActionTask(AdActionHandler handle, TaNativeInfo info, int action) {
        this.action = action;
        this.target = handle;
        this.nativeInfo = info;
    }

    @Override
    public final void onRun() {
        switch(this.action) {
            case 0:
                this.target.onNativeClicked(this.nativeInfo);
                return;
            // Only 0 means a click; every other code, including negative values, is treated as
            // shown.
            default:
                this.target.onNativeShown(this.nativeInfo);
        }
    }
}
