package com.cloud.hisavana.sdk.api.adx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import listener.AdListenerBase;
import listener.SplashSkipListener;

import request.AdRequest;

import com.cloud.hisavana.sdk.SplashAd;
import com.cloud.hisavana.sdk.common.util.AdUtils;

import java.util.Map;

/**
 * 自定义开屏广告布局
 */
public class TSplashView extends RelativeLayout {

    public final SplashAd adEngine;

    /**
     * The ad engine renders into this full-size child layout rather than into the view itself.
     */
    public TSplashView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        addView(relativeLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        adEngine = new SplashAd(context, relativeLayout);
    }

    /**
     * 获取广告请求
     *
     * @return AdRequest 广告请求
     */
    public AdRequest getRequest() {
        return null;
    }

    /**
     * 设置广告请求
     *
     * @param request 广告请求
     */
    public void setRequest(AdRequest request) {
    }

    /**
     * 获取当前广告源类型
     *
     * @return int
     */
    public int getAdSource() {
        // Reports 1 until the engine holds an ad bean.
        if (adEngine != null && adEngine.currentAd != null) {
            return adEngine.currentAd.getDspType();
        }
        return 1;
    }

    /**
     * 获取广告状态
     *
     * @return int 0 或 -1
     */
    public int getAdStatus() {
        // Only status 4 with a bean that AdUtils does not judge invalid reports 0. Every other
        // status, or an invalid bean, reports -1.
        if (adEngine == null) {
            return -1;
        }
        if (adEngine.adStatus == 4) {
            if (AdUtils.isAdInvalid(adEngine.currentAd)) {
                return -1;
            }
            return 0;
        }
        return -1;
    }

    /**
     * 获取广告的出价
     *
     * @return double 出价
     */
    public double getBidPrice() {
        // The price stays 0.0 until an ad bean is present.
        if (adEngine.currentAd != null) {
            return adEngine.currentAd.getFirstPrice();
        }
        return 0.0D;
    }

    /**
     * 获取额外的扩展信息
     *
     * @return Map<String, Object> extraInfo
     */
    public Map<String, Object> getExtInfo() {
        return null;
    }

    /**
     * 获取填充广告类型
     *
     * @return int
     */
    public int getFillAdType() {
        return adEngine.getAdSourceType();
    }

    /**
     * 获取游戏名称
     *
     * @return String
     */
    public String getGameName() {
        return null;
    }

    /**
     * 获取游戏当前场景
     *
     * @return String
     */
    public String getGameScene() {
        return null;
    }

    /**
     * 设置广告填充超时时长
     *
     * @param timeout 超时时长
     */
    public void setDefaultFillTimeoutDuration(int timeout) {
        adEngine.setFillTimeoutDuration(timeout);
    }

    /**
     * 开启竞价
     *
     * @param isBidding true 开启竞价 false 关闭竞价
     */
    public void setBidding(boolean isBidding) {
        int status = adEngine.adStatus;
        // The bidding flag is left unchanged while the status is 1 or 8. Any other status accepts
        // the new value.
        if (status != 1 && status != 8) {
            adEngine.isBidding = isBidding;
        }
    }

    /**
     * 设置回调监听
     *
     * @param base 监听
     */
    public void setListener(AdListenerBase base) {
        adEngine.listener = base;
    }

    /**
     * 设置加载此广告是否包含低俗内容的广告
     *
     * @param isVulgar true 开启包含低俗内容的广告
     */
    public void setContainVulgarContent(boolean isVulgar) {
        adEngine.containVulgarContent = isVulgar;
    }

    /**
     * 设置当前activity是否处于全屏模式
     *
     * @param isFullScreen true 开启全屏
     */
    public void setCurrActivityFullscreen(boolean isFullScreen) {
        adEngine.currActivityFullscreen = isFullScreen;
    }

    /**
     * 设置 placement id
     *
     * @param placementId 广告位ID
     */
    public void setPlacementId(String placementId) {
        // The id is written to both the ad and its request body so the two always carry the same
        // placement.
        adEngine.codeSeatId = placementId;
        adEngine.getAdxRequest().codeSeatId = placementId;
    }

    /**
     * 设置 更换自定义logo
     *
     * @param view 自定义view
     */
    public void setLogoLayout(View view) {
        adEngine.logoLayout = view;
    }

    /**
     * 进入主页跳过广告监听
     *
     * @param listener 监听
     */
    public void setSkipListener(SplashSkipListener listener) {
    }
}
