// Stand-in for the Hisavana image cache key (not served): the url, hashed to a cache key.
package com.cloud.hisavana.net.disklrucache

import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil

class ImageCacheURL(@JvmField val url: String) {
    val key: String
        get() = DiskLruCacheUtil.md5(url)
}
