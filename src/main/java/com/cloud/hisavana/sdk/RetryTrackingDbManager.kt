/*
 * Stores retry tracking records as rows of the SQLite table retry_tracking_table and builds the
 * config request JSON for the tracking callback. Beans become rows through toContentValues, are
 * read back together by queryTrackingData and are removed by uuid through deleteByUuids. A single
 * KeyedInstance is created lazily under its lock. The config request reuses a shared
 * AdxRequestHolder body, creating it on first use.
 */
package com.cloud.hisavana.sdk

import android.content.ContentValues
import android.database.Cursor
import android.os.Build
import android.text.TextUtils
import android.util.Log
import callback.TrackingCallback
import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean
import com.cloud.hisavana.sdk.common.util.PackageUtil
import com.cloud.hisavana.sdk.data.bean.request.ConfigRequestBody
import com.cloud.hisavana.sdk.data.bean.request.UserDTO
import com.cloud.sdk.commonutil.gsonutil.GsonUtil
import com.google.firebase.b_2
import debug.AdDebugSwitch
import provider.ConfigProvider
import provider.LocationProvider
import reflect.TypeToken
import java.lang.reflect.Type

class RetryTrackingDbManager : TrackingCallback {

    companion object {
        @JvmStatic
        fun toContentValues(bean: DiskTrackingBean): ContentValues {
            val values = ContentValues()
            val trackingDataJson = b_2.E(bean)
            values.put("uuid", bean.uuid)
            values.put("tracking_data", trackingDataJson)
            values.put("create_time", bean.createTime)
            values.put("retry_times", bean.retryTimes.get())
            values.put("md5", bean.md5)
            return values
        }

        @JvmStatic
        fun getKeyedInstance(): KeyedInstance {
            val lock = KeyedInstance.lock
            if (TextUtils.isEmpty(KeyedInstance.id)) {
                // Loop with no effect
                var i = 1
                while ((i % 1 != 0 || i % 2 != 0) && i != 2) {
                    i++
                }
                val string = b_2.t().resources.getString(R.string.abk4)
                KeyedInstance.id = "ew3sU3N0Gdef" + string
            }
            val id = KeyedInstance.id
            return synchronized(lock) {
                KeyedInstance.instance ?: KeyedInstance(id).also { KeyedInstance.instance = it }
            }
        }

        @JvmStatic
        fun deleteByUuids(deleteList: ArrayList<String>) {
            val uuidStrBuilder = StringBuilder()
            val placeholders = StringBuilder()
            deleteList.forEachIndexed { index, uuid ->
                uuidStrBuilder.append("'").append(uuid).append("'")
                placeholders.append("?")
                if (index != deleteList.lastIndex) {
                    uuidStrBuilder.append(",")
                    placeholders.append(",")
                }
            }
            if (!TextUtils.isEmpty(uuidStrBuilder)) {
                val deleteUuidStr = StringBuilder(
                    "DELETE FROM retry_tracking_table WHERE uuid in ("
                )
                deleteUuidStr.append(placeholders).append(")")
                DatabaseHolder.getDatabase()?.execSQL(deleteUuidStr.toString(), deleteList.toTypedArray())
                AdSdkLogger.getInstance()
                    .log(3, "RetryTrackingDbManager", "deleteByUUIDs ,$uuidStrBuilder ")
            }
        }

        @JvmStatic
        @Throws(GsonUtil.GsonParseException::class)
        fun queryTrackingData(queryLimit: String?): List<DiskTrackingBean> {
            var cursor: Cursor? = null
            DatabaseHolder.getDatabase()?.let {
                cursor = it.query(
                    "retry_tracking_table",
                    arrayOf("tracking_data"),
                    null,
                    null,
                    null,
                    null,
                    null,
                    queryLimit
                )
            }
            val tList = ArrayList<String>()
            while (cursor?.moveToNext() == true) {
                val json: String = cursor!!.getString(0)
                tList.add(json)
            }
            cursor?.close()
            if (tList.isNotEmpty()) {
                // List.toString joins the rows as "[a, b]", which forms one JSON array when each
                // row holds a JSON object, so all rows are parsed in one call.
                val tListType: Type = object : TypeToken<List<DiskTrackingBean>>() {}.type
                return b_2.q(tList.toString(), tListType)
            }
            return arrayListOf()
        }
    }

    override fun buildConfigRequestJson(): String {
        var configJson = ""
        try {
            // requestBodyInit is true only when this call created the shared body.
            val requestBodyInit = synchronized(AdxRequestHolder::class.java) {
                if (AdxRequestHolder.requestBody == null) {
                    AdxRequestHolder.requestBody = AdxRequestHolder.createBody(true)
                    true
                } else {
                    false
                }
            }
            val body = ConfigRequestBody()
            val baseReq = AdxRequestHolder.requestBody
            body.application = baseReq.application
            body.device = baseReq.device
            body.user = UserDTO()
            body.applicationId = AdDebugSwitch.appId
            body.testRequest =
                false
            // A body created just now is not patched. A reused body gets its gaid filled only when
            // the device is present and the gaid is empty.
            if (!requestBodyInit && body.device != null && TextUtils.isEmpty(body.device?.gaid)) {
                body.device.gaid = ConfigProvider.getGaid()
            }
            body.user.baseStation = ConfigProvider.getBaseStation()
            // LocationProvider.load is called again before each of latitude, longitude and
            // coordTime is read.
            LocationProvider.load()
            body.user.latitude = LocationProvider.latitude
            LocationProvider.load()
            body.user.longitude = LocationProvider.longitude
            LocationProvider.load()
            body.user.coordTime = LocationProvider.coordTime

            val p = PackageUtil.getPackageInfo(b_2.t(), "com.transsnet.store")
            // A missing package yields -1, so ascribeEnable is false. Version 9207201 or higher,
            // e.g. 9207201, enables it, while 9207200 does not.
            val versionLong = p?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.longVersionCode
                } else {
                    it.versionCode.toLong()
                }
            } ?: -1L
            body.ascribeEnable = versionLong >= 9207201L
            configJson = b_2.E(body)
        } catch (e: Throwable) {
            AdSdkLogger.getInstance().logError(Log.getStackTraceString(e))
            configJson = ""
        }
        return configJson
    }
}
