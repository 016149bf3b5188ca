// Stand-in for the Hisavana SDK's ad helper (not served): install filters, show ids, offline file paths and VAST ad nodes.
package com.cloud.hisavana.sdk.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.hisavana.sdk.common.bean.VastData;
import com.cloud.hisavana.sdk.common.bean.VastMedia;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import org.w3c.dom.Node;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public final class AdHelper {
    /** 1: an install ad whose app is there already; 2: an ad that opens an app that is not there; else 0. */
    public static int getFilterResult(Integer pullNewestLive, String psPackageName, String packageName) {
        String pkg = TextUtils.isEmpty(packageName) ? psPackageName : packageName;
        if (TextUtils.isEmpty(pkg)) return 0;
        Context context = com.google.firebase.b_2.t();
        boolean installed = PackageUtil.getPackageInfo(context, pkg) != null;
        if (pullNewestLive != null && pullNewestLive > 0) {
            return installed ? 0 : 2;
        }
        return installed ? 1 : 0;
    }

    public static int classifyAd(Integer pullNewestLive, String psPackageName, String packageName) {
        return getFilterResult(pullNewestLive, psPackageName, packageName);
    }

    public static String createShowId(AdsDTO ad, int kind) {
        return UUID.randomUUID().toString();
    }

    public static String generateUuid(AdsDTO ad, int kind) {
        return createShowId(ad, kind);
    }

    /** Where the offline H5 material of url is kept. */
    public static String getOfflineFilePath(String url) {
        return SdkUtil.getFilesPath(com.google.firebase.b_2.t()) + File.separator + "offline_zip" + File.separator
                + Integer.toHexString(url.hashCode());
    }

    /** Reads an Ad node of a VAST document into data. */
    public static void parseAdNode(VastData data, Node ad) {
        for (Node node = ad.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() != Node.ELEMENT_NODE) continue;
            String text = node.getTextContent() == null ? "" : node.getTextContent().trim();
            switch (node.getNodeName()) {
                case "InLine":
                case "Creatives":
                case "Creative":
                case "Linear":
                case "MediaFiles":
                case "VideoClicks":
                    parseAdNode(data, node);
                    break;
                case "AdTitle":
                    data.setTitle(text);
                    break;
                case "Description":
                    data.setDescription(text);
                    break;
                case "Impression":
                    if (data.getImpression() == null) data.setImpression(new ArrayList<>());
                    data.getImpression().add(text);
                    break;
                case "MediaFile":
                    if (data.getMainAd() == null) {
                        VastMedia media = new VastMedia();
                        media.setMediaResource(text);
                        media.setWidth(intAttribute(node, "width"));
                        media.setHeight(intAttribute(node, "height"));
                        data.setMainAd(media);
                    }
                    break;
                case "ClickThrough":
                    vastClick(data).setVideoClick(text);
                    break;
                case "ClickTracking":
                    vastClick(data).getClickTrack().add(text);
                    break;
                default:
                    break;
            }
        }
    }

    private static VastData.VastClick vastClick(VastData data) {
        if (data.getVastClick() == null) data.setVastClick(new VastData.VastClick());
        return data.getVastClick();
    }

    private static Integer intAttribute(Node node, String name) {
        Node attribute = node.getAttributes().getNamedItem(name);
        try {
            return attribute == null ? null : Integer.valueOf(attribute.getNodeValue());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
