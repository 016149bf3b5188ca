/*
 * Dispatches one ad lifecycle callback to a handler when run as a task; the action code fixed at
 * construction selects which handler method onRun calls.
 */
package com.cloud.hisavana.sdk;

import core.RunnableTask;
import callback.AdActionHandler;

public final class ActionTask implements RunnableTask {
    public final int action;
    public final AdActionHandler target;

    public ActionTask(AdActionHandler target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onRun() {
        switch (this.action) {
            case 0:
                this.target.onLoaded();
                return;
            case 1:
                this.target.onShown();
                return;
            case 2:
                this.target.onClicked();
                return;
            case 3:
                this.target.onClosed();
                return;
            // Any code other than 0 to 3, including negative values, falls through to
            // onTimeReached.
            default:
                this.target.onTimeReached();
                return;
        }
    }
}
