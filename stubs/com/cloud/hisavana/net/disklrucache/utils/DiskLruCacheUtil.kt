// Stand-in for the Hisavana disk cache registry (not served): one cache per folder.
package com.cloud.hisavana.net.disklrucache.utils

import com.bumptech.glide.disklrucache.DiskLruCache
import com.cloud.hisavana.net.disklrucache.impl.DiskCacheImpl
import java.io.File

object DiskLruCacheUtil {
    private val caches = HashMap<String, DiskCacheImpl>()

    @JvmStatic
    @Synchronized
    fun e(folder: String?): DiskCacheImpl? {
        folder ?: return null
        return caches.getOrPut(folder) { DiskCacheImpl(DiskLruCache.open(File(folder), 1, 1, 50L * 1024 * 1024)) }
    }
}
