// Stand-in for the Hisavana image cache key (not served): the url, hashed to a cache key.
package com.cloud.hisavana.net.disklrucache

import java.security.MessageDigest

class ImageCacheURL(@JvmField val url: String) {
    val key: String
        get() = MessageDigest.getInstance("SHA-256").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}
