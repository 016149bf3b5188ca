/*
 * Receives impression callbacks for either a native ad loader or a banner web content, depending
 * on which constructor ran. The owner is held through a weak reference. After the base class
 * reporting, it notifies the owning ad's load callback and marks the code seat impression. It then
 * records a show for source 4 ads, or raises and saves the show count of offline ads.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import ads.listeners.BannerNativeAdListener;
import listener.ImpressionReporter;

import java.lang.ref.WeakReference;

public final class ImpressionListener extends ImpressionReporter {

    /**
     * 0 means the owner is a NativeAdLoader and onImpression receives a TaNativeInfo. Any other
     * value takes the default branch, where the owner is a BannerWebContent and the argument is an
     * AdsDTO.
     */
    public final int kind;
    /**
     * A weak reference, so the listener does not keep its owner alive; a collected owner skips
     * everything after the base reporting.
     */
    public final WeakReference owner;

    public ImpressionListener(NativeAdLoader owner) {
        super();
        this.kind = 0;
        this.owner = new WeakReference<>(owner);
    }

    public ImpressionListener(BannerWebContent owner) {
        super();
        this.kind = 1;
        this.owner = new WeakReference<>(owner);
    }

    /**
     * The argument's type must match kind, or the cast throws ClassCastException. Base reporting
     * runs first in both branches, before any owner check.
     */
    @Override
    public final void onImpression(Object object) {
        switch (this.kind) {
            case 0:
                TaNativeInfo onImpressionNativeAd = (TaNativeInfo) object;
                super.onImpression(onImpressionNativeAd);
                AdSdkLogger.getInstance().log(3, "TranNative", "native ad has impression,start report track---------------------------------");
                NativeAdLoader nativeAdLoader = (NativeAdLoader) owner.get();
                if (nativeAdLoader != null) {
                    NativeAdInfoHolder infoHolder = nativeAdLoader.nativeCache;
                    if (infoHolder != null) {
                        // A null info still reaches the base reporting above; it is only checked
                        // here, before any owner callbacks.
                        if (onImpressionNativeAd != null) {
                            if (infoHolder.baseAd != null) {
                                BaseAd baseAd = infoHolder.baseAd;

                                BannerNativeAdListener adListener = baseAd.loadCallback;
                                if (adListener != null) {
                                    adListener.onNativeAdShown(onImpressionNativeAd);
                                    AdsDTO adsDto = onImpressionNativeAd.getAdItem();
                                    if (adsDto != null && adsDto.getImpBeanRequest() != null) {
                                        CodeSeatStore.INSTANCE.markImpression(adsDto.getImpBeanRequest().pmid);
                                        // Source 4 ads record a show by creative and code seat.
                                        // Offline ads raise their show count by one and save the
                                        // change. Other ads only get the code seat mark.
                                        if (adsDto.getSource() == 4) {
                                            AdxShowRecorder.recordShow(adsDto.getAdCreativeId(), adsDto.getCodeSeatId());
                                        } else if (adsDto.isOfflineAd()) {
                                            adsDto.setShowNum(adsDto.getShowNum() + 1);
                                            OfflineProviderManagerHolder.instance.updateAd(adsDto);
                                        }
                                    }
                                    // Each nested check that fails ends the method without doing
                                    // anything more.
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                break;
            default:
                AdsDTO adsDto = (AdsDTO) object;
                super.onImpression(adsDto);
                AdSdkLogger.getInstance().log(3, "BannerGemini", "view has impression,start report track---------------------------------");
                BannerWebContent banner = (BannerWebContent) owner.get();
                if (banner != null) {
                    BaseAd baseAd = banner.baseAd;
                    if (baseAd != null) {
                        BannerNativeAdListener adListener = baseAd.loadCallback;
                        if (adListener != null) {
                            // Unlike the native branch, the banner callback receives no ad object.
                            adListener.onAdImpression();
                            if (adsDto != null && adsDto.getImpBeanRequest() != null) {
                                CodeSeatStore.INSTANCE.markImpression(adsDto.getImpBeanRequest().pmid);
                                if (adsDto.getSource() == 4) {
                                    AdxShowRecorder.recordShow(adsDto.getAdCreativeId(), adsDto.getCodeSeatId());
                                } else if (adsDto.isOfflineAd()) {
                                    adsDto.setShowNum(adsDto.getShowNum() + 1);
                                    OfflineProviderManagerHolder.instance.updateAd(adsDto);
                                }

                                return;
                            }
                        }
                    }
                }
        }
    }
}
