// Stand-in for the Hisavana SDK's disk-cache clean callback (not served): hears which cache directory was cleaned.
package com.cloud.hisavana.net.disklrucache.listener;

public interface LruCleanCallBack {
    void onLruClean(String dirPath);
}
