/*
 * Loads native ads as a BaseAd. On the non-bidding path, each online ad becomes a TaNativeInfo
 * whose materials are fetched by a chain of SspCallbackHandler objects, one per ad. All of them
 * report to one MaterialDownloadCallback tied to a NativeAdHolder kept in pendingRequests.
 * setNativeInfos stores the infos in nativeCache and points each at this loader, and onPostProcess
 * then puts them in place of the raw ad list. destroy only detaches pending requests; the base
 * destroy runs through callSuperDestroy.
 */
package com.cloud.hisavana.sdk;

import android.util.Log;

import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import bridge.NativeLoadBridge;
import app.ad.video.AdConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class NativeAdLoader extends BaseAd implements CloudConfigListener {
    /**
     * A copy-on-write list, so clearPendingRequests can iterate it while onLoadSuccess adds to it.
     */
    public final CopyOnWriteArrayList<NativeAdHolder> pendingRequests = new CopyOnWriteArrayList<>();
    /**
     * Created once with a reference back to this loader; its infos field holds the current native
     * infos, and ImpressionListener reads its baseAd.
     */
    public final NativeAdInfoHolder nativeCache;
    /**
     * Set by onLoadFinished and returned by getAds.
     */
    public List nativeAds;

    public final ImpressionListener impressionTracker;

    public NativeAdLoader(String str) {
        super(1, str);
        this.nativeCache = new NativeAdInfoHolder(this);
        this.impressionTracker = new ImpressionListener(this);
    }

    // Lets outside code run the base class destroy() on a loader.
    public static void callSuperDestroy(NativeAdLoader loader) {
        loader.superDestroy();
    }

    @Override
    public final void onPostProcess(ArrayList temp) {
        // Ads of the cache or the defaults (source 2 to 4) skip the material step: they become native infos here, as online ones did.
        if (!temp.isEmpty() && ((AdsDTO) temp.get(0)).getSource() != 1) setNativeInfos(RewardedAdNotifier.toNativeInfos(temp));
        NativeAdInfoHolder nativeAdInfoHolder = this.nativeCache;
        if (nativeAdInfoHolder != null) {
            ArrayList infos = nativeAdInfoHolder.infos;
            if (infos != null && infos.size() > 0) {
                // Filled in place so the caller's own list reference sees the infos.
                temp.clear(); temp.addAll(infos);
                return;
            }
        }
        super.onPostProcess(temp);
    }

    @Override
    public final void destroy() {
        clearPendingRequests();
    }

    /**
     * Clears each holder's callback before emptying the list, so holders still referenced
     * elsewhere keep no link to the bridge.
     */
    public final void clearPendingRequests() {
        if (pendingRequests != null && pendingRequests.size() > 0) {
            for (NativeAdHolder nativeAdHolder : pendingRequests) {
                if (nativeAdHolder != null) {
                    nativeAdHolder.callback = null;
                }
            }

            pendingRequests.clear();
        }
    }

    @Override
    public final void onLoadSuccess(List ads) {
        if (isBidding) {
            onOnlineAdLoaded(1, ads);
        } else {
            AdSdkLogger.getInstance().log(
                    Log.DEBUG,
                    "ssp",
                    "loadPlatformAd start load ad  and isNeedReplenish = " + true
            );
            NativeLoadBridge bridge = new NativeLoadBridge(this, true);
            NativeAdHolder pendingRequest = new NativeAdHolder();
            pendingRequest.started = false;
            pendingRequest.ads = ads;
            pendingRequest.callback = bridge;
            this.pendingRequests.add(pendingRequest);
            if (!pendingRequest.started) {
                pendingRequest.started = true;
                if (ads != null && ads.size() > 0) {
                    ArrayList supporters = RewardedAdNotifier.toNativeInfos(ads);
                    AdSdkLogger.getInstance().log(Log.DEBUG, "NativeLoadManager", "downloadMaterial start");
                    if (ads == null || ads.isEmpty()) {
                        AdSdkLogger.getInstance().log(Log.DEBUG, "NativeLoadManager", "downloadMaterial ads is null");
                        pendingRequest.onFailed(TaErrorCode.ERROR_AD_MATERIAL_TAKE_FAILED);
                        return;
                    }

                    // One callback is shared by the whole chain and is given both the holder and
                    // every converted info.
                    MaterialDownloadCallback vendor = new MaterialDownloadCallback(pendingRequest, supporters);
                    SspCallbackHandler rootHolder = null;
                    SspCallbackHandler prevHolder = null;
                    Iterator supportIterator = supporters.iterator();

                    // Chain one handler per ad; the first one starts the chain.
                    while (supportIterator.hasNext()) {
                        TaNativeInfo info = (TaNativeInfo) supportIterator.next();
                        if (rootHolder == null) {
                            rootHolder = prevHolder = new SspCallbackHandler(info, vendor);
                        } else {
                            // Links the new handler after the previous one and advances. For infos
                            // A, B and C this gives A.next=B and B.next=C, and only A.start() is
                            // called.
                            prevHolder = prevHolder.next = new SspCallbackHandler(info, vendor);
                        }
                    }

                    // rootHolder stays null only when no infos were produced, and then nothing is
                    // started.
                    if (rootHolder != null) {
                        rootHolder.start();
                    }
                } else {
                    pendingRequest.onFailed(TaErrorCode.ERROR_AD_DATA_IS_NULL);
                }
            }

        }
    }

    @Override
    public final void onLoadFinished(List restv) {
        if (restv != null && !restv.isEmpty()) {
            NativeAdInfoHolder nativeAdInfoHolder = this.nativeCache;
            if (nativeAdInfoHolder != null) {
                ArrayList infos = nativeAdInfoHolder.infos;
                if (infos != null) {

                    Iterator iterator = infos.iterator();

                    while (iterator.hasNext()) {

                        TaNativeInfo nativeInfo = (TaNativeInfo) iterator.next();
                        if (nativeInfo != null) {
                            AdConstants.executor.release(nativeInfo);
                        }
                    }
                }
            }

            this.nativeAds = restv;
        }
    }

    @Override
    public final List getAds() {
        return this.nativeAds;
    }

    /**
     * A null or empty list is ignored. Otherwise each info gets this loader as its bridge, and the
     * list becomes the cached infos. The sequence counter, if there is one, is set to the number
     * of infos; for example, 3 infos set it to 3.
     */
    public final void setNativeInfos(ArrayList restv) {
        if (restv != null && !restv.isEmpty()) {

            Iterator iterator = restv.iterator();

            while (iterator.hasNext()) {
                TaNativeInfo nativeInfo = (TaNativeInfo) iterator.next();
                if (nativeInfo != null) {
                    nativeInfo.setNativeBridge(this);
                }
            }

            this.nativeCache.infos = restv;
            int fillCount = restv.size();
            if (fillCount == 0) {
                fillCount = 1;
            }

            AtomicInteger failCounter = getSequenceCounter();
            if (failCounter != null) {
                failCounter.set(fillCount);
            }

        }
    }

    /**
     * Private so that only the static callSuperDestroy reaches BaseAd.destroy, which the override
     * above skips.
     */
    private void superDestroy() {
        super.destroy();
    }

}
