// Stand-in for the Hisavana disk cache (not served): hands on to Glide's DiskLruCache.
package com.cloud.hisavana.net.disklrucache.impl

import com.bumptech.glide.disklrucache.DiskLruCache
import com.cloud.hisavana.net.disklrucache.ImageCacheURL
import java.io.File

class DiskCacheImpl(private val cache: DiskLruCache) {
    /** The cached file of the url, or null. */
    fun a(url: ImageCacheURL): File? = cache.get(url.key)?.getFile(0)

    fun put(url: ImageCacheURL, bytes: ByteArray) {
        val editor = cache.edit(url.key) ?: return
        editor.getFile(0).writeBytes(bytes)
        editor.commit()
    }
}
