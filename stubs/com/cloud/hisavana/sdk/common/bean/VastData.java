// Stand-in for the Hisavana SDK's VAST bean (not served): what a VAST document of an ad holds.
package com.cloud.hisavana.sdk.common.bean;

import java.util.ArrayList;
import java.util.List;

public class VastData {
    private String version;
    private VastMedia mainAd;
    private List<String> impression;
    private VastClick vastClick;
    private String title;
    private String buttonTxt;
    private String description;
    private Icon icon;
    private boolean videoCached;

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public VastMedia getMainAd() { return mainAd; }
    public void setMainAd(VastMedia mainAd) { this.mainAd = mainAd; }
    public List<String> getImpression() { return impression; }
    public void setImpression(List<String> impression) { this.impression = impression; }
    public VastClick getVastClick() { return vastClick; }
    public void setVastClick(VastClick vastClick) { this.vastClick = vastClick; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getButtonTxt() { return buttonTxt; }
    public void setButtonTxt(String buttonTxt) { this.buttonTxt = buttonTxt; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Icon getIcon() { return icon; }
    public void setIcon(Icon icon) { this.icon = icon; }
    public boolean isVideoCached() { return videoCached; }
    public void setVideoCached(boolean videoCached) { this.videoCached = videoCached; }

    /** The click part of a VAST ad. */
    public static class VastClick {
        private final List<String> clickTrack = new ArrayList<>();
        private String videoClick;

        public List<String> getClickTrack() { return clickTrack; }
        public String getVideoClick() { return videoClick; }
        public void setVideoClick(String videoClick) { this.videoClick = videoClick; }
    }

    /** The icon of a VAST ad. */
    public static class Icon {
        private String iconResource;

        public String getIconResource() { return iconResource; }
        public void setIconResource(String iconResource) { this.iconResource = iconResource; }
    }

    @Override
    public String toString() {
        return "VastData{version=" + version + ", title=" + title + ", mainAd=" + (mainAd == null ? null : mainAd.getMediaResource()) + "}";
    }
}
