// Stand-in for the Hisavana SDK's VAST media file bean (not served).
package com.cloud.hisavana.sdk.common.bean;

public class VastMedia {
    private Integer width;
    private Integer height;
    private String mediaResource;

    public Integer getWidth() { return width; }
    public void setWidth(Integer width) { this.width = width; }
    public Integer getHeight() { return height; }
    public void setHeight(Integer height) { this.height = height; }
    public String getMediaResource() { return mediaResource; }
    public void setMediaResource(String mediaResource) { this.mediaResource = mediaResource; }
}
