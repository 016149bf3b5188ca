/*
 * When the disk LRU cache evicts a directory, it clears filePath on every held default ad whose
 * path contains that directory followed by ".0". Matches are collected first and cleared
 * afterwards. It then queues a type-2 DbTask on the serial executor to clear the matching database
 * paths.
 */
package com.cloud.hisavana.sdk

import com.cloud.hisavana.net.disklrucache.listener.LruCleanCallBack
import com.cloud.hisavana.sdk.data.bean.response.DefaultAdDTO
import support.SerialExecutor
import java.util.ArrayList

class CacheCleanListener : LruCleanCallBack {
    override fun onLruClean(dirPath: String) {
        for ((_, dirs) in NativeAdHolder.instance) {
            val pathList = ArrayList<DefaultAdDTO>()
            for (defaultAdDTO in dirs) {
                val filePath = defaultAdDTO.filePath
                if (filePath.contains(dirPath + ".0")) {
                    pathList.add(defaultAdDTO)
                }
            }
            for (path in pathList) {
                path.filePath=""
            }
        }
        SerialExecutor.instance.execute(DbTask(dirPath,2))
    }
}
