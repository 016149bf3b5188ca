// Stand-in for the Hisavana SDK's disk cache (not served): where a cached resource's file lies, by cache type and key.
package com.cloud.hisavana.net.disklrucache.utils;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.cloud.hisavana.net.disklrucache.impl.DiskCacheImpl;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public final class DiskLruCacheUtil {
    private static final Map<String, DiskCacheImpl> caches = new HashMap<>();

    /** The disk cache kept in the folder (one per folder), or null without a folder. */
    public static synchronized DiskCacheImpl e(String folder) throws IOException {
        if (folder == null) {
            return null;
        }
        DiskCacheImpl cache = caches.get(folder);
        if (cache == null) {
            cache = new DiskCacheImpl(DiskLruCache.open(new File(folder), 1, 1, 50L * 1024 * 1024));
            caches.put(folder, cache);
        }
        return cache;
    }

    /** The file of the key's entry in the cache of the given type: the MD5 of the key under the app's cache directory. */
    public static String getCachePath(int type, String key) {
        File dir = new File(com.google.firebase.b_2.t().getCacheDir(), "hisavana_cache_" + type);
        return new File(dir, md5(key) + ".0").getAbsolutePath();
    }

    public static String d(int type, String key) {
        return getCachePath(type, key);
    }

    public static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
