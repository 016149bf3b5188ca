// Stand-in for the Hisavana SDK's tracking bean (not served): one tracking URL waiting in the retry queue.
package com.cloud.hisavana.sdk.common.bean;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;

public class DiskTrackingBean {
    private String url;
    private String uuid;
    private long createTime;
    private final AtomicInteger retryTimes = new AtomicInteger();
    private String md5;
    /** The next bean of a retry chain; not stored. */
    private transient DiskTrackingBean next;

    public DiskTrackingBean(String url) {
        this.url = url;
        this.createTime = System.currentTimeMillis();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            this.md5 = String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            this.md5 = "";
        }
    }

    public String getTrackingUrl() { return url; }
    public String getUuid() { return uuid; }
    public void setUUID(String uuid) { this.uuid = uuid; }
    public long getCreateTime() { return createTime; }
    public AtomicInteger getRetryTimes() { return retryTimes; }
    public String getMd5() { return md5; }
    public DiskTrackingBean getNext() { return next; }
    public void setNext(DiskTrackingBean next) { this.next = next; }
}
