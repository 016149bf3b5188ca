/*
 * Runs one of four jobs chosen by kind. Kind 0 syncs the ad config. Kind 1 reads
 * SdkSettings.value. Kind 2 posts a VideoVisibilityTask for each tracked video whose view and
 * container are both still available. Any other kind sends a monitor_init event with the current
 * network status.
 */
package com.cloud.hisavana.sdk;

import androidx.core.os.BundleKt;
import com.cloud.hisavana.sdk.common.widget.video.AdVideoView;
import com.cloud.hisavana.sdk.manager.VideoMeasureManager;

import support.TaskExecutor;
import layout.AdRootContainer;
import network.NetworkState;
import settings.SdkSettings;
import track.EventBuilder;


import kotlin.Pair;

public final class MultiTaskRunnable implements Runnable {

    public final int kind;

    public MultiTaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdConfigSync.sync();
                break;
            }
            case 1: {
                int value = SdkSettings.value;
                break;
            }
            case 2:
                // Entries whose view or container reference returns null are skipped, and they
                // stay in adRefs.
                for (AdRef ref : VideoMeasureManager.adRefs) {
                    AdVideoView adVideoView = (AdVideoView) ref.viewRef.get();
                    AdRootContainer adRootContainer = (AdRootContainer) ref.containerRef.get();
                    if (adVideoView != null && adRootContainer != null) {
                        TaskExecutor.post(new VideoVisibilityTask(adRootContainer, adVideoView));
                    }
                }
                break;
            default: {
                // net_status is 0 when disconnected, 2 on wifi, and 1 otherwise. The wifi check
                // runs second, so it gives 2 even when disconnected is also set.
                String netStatus = NetworkState.disconnected ? "0" : "1";
                netStatus = NetworkState.wifiConnected ? "2" : netStatus;
                EventBuilder event = new EventBuilder("monitor_init", 1814);
                event.setParams(BundleKt.bundleOf(
                        new Pair<>("net_status", netStatus)
                ));
                event.send();
                break;
            }
        }

    }

}
