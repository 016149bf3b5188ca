/*
 * Gathers unrelated static helpers in one object: text and hex formatting, JSON merging, duration
 * arithmetic, socket stream wrappers, rewarded ad loading, lazy ad singletons and gateway request
 * signing. Most helpers are independent functions without shared state. The shared state is the
 * lazily created SplashAdAction, the ad id fields that loadRewardedAd reads and rewrites, and the
 * "time_offset" preference. syncServerTime writes that offset after a gateway time error, and
 * signRequest adds it to the clock, so signatures built after a successful sync carry
 * server-corrected timestamps. Singletons are created with double-checked locking, so callers on
 * any thread share one instance.
 */
package app.utils

import app.adid.AdvertisingConnection
import app.adid.AdvertisingIdInterface
import app.adid.AdvertisingInfo
import app.mobileads.AdManager
import app.adview.AdSessionHolder
import app.common.AppContextHolder
import app.common.SignCipher
import app.core.AdIdStore
import app.core.DataSource
import app.core.ErrorReporter
import app.core.TypedAction
import app.runtime.TypedHolder
import app.gateway.GatewayConfig
import app.gateway.GatewayLog
import app.info.AppInfo
import app.json.JsonParser
import app.logging.ClientLog
import app.mobileads.AdClientRegistry
import app.mobileads.SplashActionCreateTask
import app.mobileads.SplashAdAction
import ads.listeners.RewardedCloseListener
import ads.listeners.UnityLoadListener as UnityListener
import app.sorting.EntryComparator
import app.timemath.DurationMath
import app.timeunits.UnitConverter
import app.tracking.AdTracker
import util.device.DeviceUtils
import com.cloud.hisavana.sdk.common.activity.HisavanaRewardedActivity
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.welroto.image.to.pdf.admob.CloseCallbackWrapper
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import com.google.android.gms.internal.ads.Na
import com.google.android.gms.internal.ads.w9
import com.transsion.infra.gateway.core.bean.GatewayResponse
import com.transsion.infra.gateway.core.bean.GatewaySignKey
import com.transsion.infra.gateway.core.bean.RequestBean
import com.transsion.infra.gateway.core.bean.TimeBean
import com.transsion.infra.gateway.core.sercurity.SignAlgorithm
import com.unity3d.ads.UnityAds
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.Looper
import android.os.StrictMode
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.io.IOException
import java.net.Socket
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Callable
import java.util.logging.Level
import java.util.logging.Logger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.time.Duration
import kotlin.time.DurationUnit
import okio.A_2
import okio.y_2
import okio.z_2
import org.json.JSONArray
import org.json.JSONObject

object CommonUtils {

    /**
     * Holds the SplashAdAction built by getService; volatile so a thread that skips the lock still
     * sees a fully published value.
     */
    @Volatile
    @JvmField
    var service: SplashAdAction? = null

    @JvmField
    var cachedVector: androidx.compose.ui.graphics.vector.f_2? = null

    /**
     * Builds the action on the first call from the application context, never the passed context
     * itself, and returns the cached one afterwards. The second null check inside the lock stops
     * two racing threads from each creating an instance. If create returns null, the field stays
     * null and the next call tries again.
     */
    fun getService(context: Context): SplashAdAction? {
        if (service == null) {
            synchronized(
                CommonUtils::class.java
            ) {
                if (service == null) {
                    val clientFactory = AdClientRegistry.instance.clientFactory
                    val applicationContext = context.applicationContext
                    service = SplashActionCreateTask(
                        clientFactory,
                        applicationContext,
                        w9()
                    ).create(applicationContext, false) as SplashAdAction?
                }
            }
        }
        return service
    }
    /**
     * Runs callable with the current thread policy loosened to allow disk reads and writes, and
     * restores the saved policy in finally even when the callable throws. Any throwable, from the
     * callable or from StrictMode, is logged, passed to a second reporter and swallowed. A null
     * result can therefore mean either a failure or a callable that returned null.
     */
    fun runWithLaxStrictMode(context: Context, callable: Callable<*>): Any? {
        return try {
            val threadPolicy = StrictMode.getThreadPolicy()
            try {
                StrictMode.setThreadPolicy(
                    StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites()
                        .build()
                )
                val result = callable.call()
                result
            } finally {
                StrictMode.setThreadPolicy(threadPolicy)
            }
        } catch (throwable: Throwable) {
            ClientLog.error("Unexpected exception.", throwable)
            Na.a(context).b("StrictModeUtil.runWithLaxStrictMode", throwable)
            null
        }
    }

    /**
     * Formats like String.format but only understands "%s" and never throws for bad arguments.
     * Each argument is turned into a string first: null becomes "null", and a toString that throws
     * becomes "<Class@hash threw ExceptionClass>". Placeholders are filled left to right. Extra
     * arguments are appended in brackets, and surplus "%s" stay literal. Example: ("a %s b", 1, 2)
     * gives "a 1 b [2]", and ("%s-%s", "x") gives "x-%s".
     */
    fun lenientFormat(template: String, vararg args: Any?): String {
        // The arguments are replaced in place by their string forms.
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        var i = 0
        while (i < args.size) {
            val arg = args.get(i)
            values.set(
                i, if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val className: String = arg.javaClass.getName()
                        val identityHashCode = System.identityHashCode(arg)
                        val objectToString = "$className@${Integer.toHexString(identityHashCode)}"
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $objectToString",
                            e
                        )
                        val exceptionClassName = e.javaClass.getName()
                        "<$objectToString threw $exceptionClassName>"
                    }
                }
            )
            i++
        }
        // Reserves room for the template plus about 16 characters per argument, so the builder
        // seldom needs to grow.
        val builder = StringBuilder(template.length + (args.size * 16))
        var templateStart = 0
        var argIndex = 0
        while (argIndex < args.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args.get(argIndex))
            // Skips past the two-character placeholder so the next search starts after it.
            templateStart = placeholderStart + 2
            argIndex++
        }
        // Copies the template text left after the last filled placeholder, including any unfilled
        // "%s".
        builder.append(template, templateStart, template.length)
        if (argIndex < args.size) {
            builder.append(" [")
            builder.append(args.get(argIndex++))
            while (argIndex < args.size) {
                builder.append(", ")
                builder.append(args.get(argIndex++))
            }
            builder.append(
                ']'
            )
        }
        return builder.toString()
    }
    /**
     * Only builds the path string under the Documents folder of external storage; it does not
     * check for or create the file.
     */
    fun getSysIdPath(): String {
        return Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOCUMENTS + "/.sys_id.dat"
    }
    /**
     * Writes split only between items: ["a","b","c"] with ", " gives "a, b, c". One item gives
     * that item alone, and an empty collection gives "".
     */
    fun joinWithSeparator(parts: Collection<*>, split: String): String {
        val builder = StringBuilder()
        var flag = true
        for (o in parts) {
            if (flag) {
                flag = false
            } else {
                builder.append(split)
            }
            builder.append(o.toString())
        }
        return builder.toString()
    }
    /**
     * Renders each byte as two uppercase hex digits. Masking with 255 stops negative bytes from
     * sign-extending, and single digits get a leading zero, so [0x0A, 0xFF] becomes "0AFF". A null
     * array gives an empty string.
     */
    fun bytesToHex(bytes: ByteArray?): String {
        if (bytes == null) {
            return ""
        }
        val stringBuffer = StringBuffer()
        for (i in bytes.indices) {
            val hexString = Integer.toHexString(bytes[i].toInt() and 255)
            if (hexString.length == 1) {
                stringBuffer.append(
                    "0" + hexString.uppercase(
                        Locale.getDefault()
                    )
                )
            } else {
                stringBuffer.append(hexString.uppercase(Locale.getDefault()))
            }
        }
        return stringBuffer.toString()
    }
    /**
     * Collects device, app and locale fields into a JSON object. If any lookup or put throws, the
     * stack trace is reported and the object comes back holding only the keys added before the
     * failure. org.json drops a key whose value is null, so a missing gaid leaves no "gaid" entry.
     */
    fun buildDeviceInfo(): JSONObject {
        val jSONObject = JSONObject()
        try {
            jSONObject.put("model", Build.MODEL)
            jSONObject.put("brand", Build.BRAND)
            jSONObject.put("appver", "" + AppInfo.getVersionCode())
            jSONObject.put("anver", Build.VERSION.RELEASE)
            jSONObject.put("apppkg", AppInfo.getPackageName())
            jSONObject.put("gaid", AdIdStore.getGaid())
            jSONObject.put("mcc", DeviceUtils.getMcc())
            jSONObject.put("lang", Locale.getDefault().language)
            jSONObject.put("installer", DeviceUtils.getInstaller())
        } catch (e: Exception) {
            ErrorReporter.report(android.util.Log.getStackTraceString(e))
        }
        return jSONObject
    }
    /**
     * Unity placement id and Hisavana prefix last read from preferences; loadRewardedAd uses them
     * as defaults when the preference keys are absent.
     */
    @JvmField
    var unityPlacementId: String = ""
    @JvmField
    var adPrefix: String = ""
    /**
     * Reset to false whenever loadRewardedAd takes its load path.
     */
    @JvmField
    var unityLoading: Boolean = false
    /**
     * Shows a ready Hisavana rewarded ad if the view model's holder has one; otherwise it runs
     * callback at once and starts loading the next ads. The ready path needs adStatus 4 and an ad
     * that AdUtils does not mark invalid. It opens HisavanaRewardedActivity with the ad, prefix,
     * observer id and trigger time, installs a RewardedCloseListener on the session and returns
     * without calling callback here.
     */
    fun loadRewardedAd(callback: CloseCallbackWrapper, viewModel: ImageViewModel) {
        if (viewModel.bannerHolder != null) {
            val session = viewModel.bannerHolder!!.session
            if (session != null && session.adStatus == 4 &&
                !com.cloud.hisavana.sdk.common.util.AdUtils.isAdInvalid(session.ad)
            ) {
                val baseAd = viewModel.bannerHolder!!.session
                if (baseAd != null) {
                    AdTracker.ensureStarted()
                    val dto: AdsDTO? = baseAd.ad
                    // Records whether a show attempt was made; it only decides which message gets
                    // logged.
                    var shown: Unit? = null
                    if (dto != null) {
                        if (4 == baseAd.adStatus && !com.cloud.hisavana.sdk.common.util.AdUtils.isAdInvalid(
                                baseAd.ad
                            )
                        ) {
                            val observer = baseAd.observer
                            if (observer != null) {
                                observer.ad = baseAd.ad
                                if (observer.ad != null) {
                                    // Any exception while building or starting the intent is
                                    // logged, and the flow goes on to attach the close listener.
                                    try {
                                        val intent = Intent(com.google.firebase.b_2.t(), HisavanaRewardedActivity::class.java)
                                        intent.setFlags(268500992)
                                        intent.putExtra("adBean", observer.ad)
                                        intent.putExtra("prefix", appinfo.AppPackage.getPackageName())
                                        intent.putExtra("observerId", observer.id)
                                        intent.putExtra("triggerTs", System.currentTimeMillis())
                                        com.google.firebase.b_2.t().startActivity(intent)
                                    } catch (e: Exception) {
                                        androidx.lifecycle.OutlinedHelpers.logMessage(
                                            e,
                                            StringBuilder("show failed --> "),
                                            com.cloud.hisavana.sdk.AdSdkLogger.getInstance(),
                                            "Rewarded"
                                        )
                                    }
                                    shown = Unit
                                }
                                // Still null here only when the observer had no ad to copy.
                                if (shown == null) {
                                    com.cloud.hisavana.sdk.AdSdkLogger.getInstance()
                                        .d(Log.WARN, "Rewarded", "show() --> adBean == null")
                                }
                                shown = Unit
                            }
                        } else {
                            com.cloud.hisavana.sdk.AdSdkLogger.getInstance()
                                .d(Log.DEBUG, baseAd.tag, "ad not condition to use")
                            shown = Unit
                        }
                    }
                    // Logs when the session had no ad or no observer, the two cases that leave
                    // shown null.
                    if (shown == null) {
                        com.cloud.hisavana.sdk.AdSdkLogger.getInstance()
                            .d(Log.DEBUG, baseAd.tag, "adBean = null")
                    }
                }
                // The close listener is attached even if the launch above failed, and it replaces
                // any earlier listener on the session.
                val holder = viewModel.bannerHolder!!
                val listener = RewardedCloseListener(callback, viewModel)
                val ad = holder.session
                if (ad != null) {
                    ad.listener = listener
                }
                return
            }
        }
        // Load path: the callback runs before any loading starts, so the caller never waits for
        // the new ads.
        unityLoading = false
        callback.invoke()
        // The ids come from the "MyPref" ad settings (AdModel's hi_reward and un_inter).
        val preferences = com.welroto.image.to.pdf.utils.PdfUtils.getPreferences(viewModel.getApplication())
        // The current fields serve as defaults, and the values read are written back, so later
        // calls fall back to them.
        val prefix = preferences.getString("hi_reward", adPrefix) ?: ""
        val unityId = preferences.getString("un_inter", unityPlacementId) ?: ""
        unityPlacementId = unityId
        adPrefix = prefix
        // An empty id or prefix skips loading and leaves bannerHolder unchanged, so the next call
        // takes this path again.
        if (unityId.isNotEmpty() && prefix.isNotEmpty()) {
            UnityAds.load(unityId, UnityListener(viewModel))
            val holder = AdSessionHolder()
            val baseAd = com.cloud.hisavana.sdk.RewardedAd(prefix)
            holder.session = baseAd
            baseAd.loadAd()
            viewModel.bannerHolder = holder
        }
    }

    /**
     * Creates three lazy singletons in dependency order: the DataSource, then a TypedHolder
     * holding TypedAction(19) and that source, then the AdManager built around the holder. Each
     * step locks its own class and checks again inside the lock. The order matters because each
     * constructor uses the instance made before it. Once all three exist, later calls only read
     * them.
     */
    fun getAdManager(): AdManager {
        if (DataSource.instance == null) {
            synchronized(DataSource::class.java) {
                if (DataSource.instance == null) {
                    DataSource.instance = DataSource()
                }
            }
        }
        val source = DataSource.instance
        if (TypedHolder.instance == null) {
            synchronized(TypedHolder::class.java) {
                if (TypedHolder.instance == null) {
                    val holder = TypedHolder(0, false)
                    holder.action = TypedAction(19)
                    holder.source = source
                    TypedHolder.instance = holder
                }
            }
        }
        val holder = TypedHolder.instance
        if (AdManager.instance == null) {
            synchronized(AdManager::class.java) {
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(holder)
                }
            }
        }
        return AdManager.instance
    }
    /**
     * Adds a comma unless the builder is empty: appending 3 and then 5 to an empty builder gives
     * "3,5". A builder that already holds unrelated text also gets the comma.
     */
    fun appendCommaSeparated(sb: StringBuilder, value: Int?) {
        if (sb.length == 0) {
            sb.append(value)
        } else {
            sb.append(",")
            sb.append(value)
        }
    }
    /**
     * Copies every key of from into to, changing to in place; a null on either side does nothing.
     * Plain keys overwrite. For "&" keys, "&add" sums the values as longs, so 5 in to and 3 in
     * from leave 8, and "&append" adds the new value to an existing JSONArray or turns the old
     * value into [old, new]. An existing "&" key with neither suffix keeps its old value. A
     * non-numeric "&add" value throws.
     */
    fun mergeJson(from: JSONObject?, to: JSONObject?) {
        if (from == null || to == null) {
            return
        }
        val it = from.keys()
        while (it.hasNext()) {
            val key = it.next()
            val value = from[key]
            // Keys with "&" merge by suffix: "&add" sums, "&append" collects into an array.
            if (key.contains("&")) {
                if (!to.has(key)) {
                    to.put(key, value)
                } else if (key.endsWith("&add")) {
                    val existing = to.getLong(key)
                    to.put(key, existing + value.toString().toLong())
                } else if (key.endsWith("&append")) {
                    val oldValue = to[key]
                    val array = if (oldValue is JSONArray) {
                        // Appends to the array already stored in to, so the same array object is
                        // put back.
                        oldValue.put(value)
                    } else {
                        JSONArray().put(oldValue).put(value)
                    }
                    to.put(key, array)
                }
            } else {
                to.put(key, value)
            }
        }
    }
    /**
     * Reads the string two characters at a time as hex digit pairs: "0AFF" gives [10, -1]. An
     * empty string gives null, an odd trailing character is ignored, and a non-hex character makes
     * toInt(16) throw NumberFormatException.
     */
    fun hexToBytes(hex: String): ByteArray? {
        if (hex.length < 1) {
            return null
        }
        val result = ByteArray(hex.length / 2)
        for (i in 0 until hex.length / 2) {
            val high = hex.substring(i * 2, i * 2 + 1).toInt(16)
            val low = hex.substring(i * 2 + 1, i * 2 + 2).toInt(16)
            result[i] = (high * 16 + low).toByte()
        }
        return result
    }
    /**
     * Puts the float's bit pattern in the upper 32 bits and the flag in bit 0: 1.0f with true
     * gives 0x3F80000000000001. Shifting left by 32 discards the sign-extended high half of the
     * widened float bits.
     */
    fun packFloatAndBool(float: Float, bool: Boolean): Long {
        return (float.toBits().toLong() shl 32) or ((if (bool) 1L else 0L) and 4294967295L)// Mask to avoid sign extension
    }
    /**
     * Builds a synthetic stack frame whose class is "_COROUTINE." plus the name and whose method
     * is "_", borrowing the file and line from the exception's top frame. The exception must carry
     * at least one frame, or reading element 0 throws.
     */
    fun createCoroutineStackFrame(coroutineName: String, exception: Exception): StackTraceElement {
        val frame = exception.stackTrace[0]
        return StackTraceElement("_COROUTINE.$coroutineName", "_", frame.fileName, frame.lineNumber)
    }
    fun isCollectionEmpty(c: Collection<*>?): Boolean {
        return c == null || c.isEmpty()
    }

    /**
     * Creates a new socket timeout object and wraps the socket's output stream with it, then wraps
     * that result again together with the same timeout. Getting the stream throws IOException if
     * the socket is closed or not connected.
     */
    fun openSink(socket: Socket): okio.b_2 {
        val timeout = z_2(socket)
        val outputStream = socket.getOutputStream()
        val sink = okio.b_2(1, outputStream, timeout)
        return okio.b_2(0, timeout, sink)
    }

    /**
     * Mirror of openSink for the socket's input stream, with the same two-layer wrapping around
     * one new timeout.
     */
    fun openSource(socket: Socket): okio.c_2 {
        val timeout = z_2(socket)
        val inputStream = socket.getInputStream()
        val source = okio.c_2(1, inputStream, timeout)
        return okio.c_2(0, timeout, source)
    }
    fun bufferSource(y: y_2): okio.u_2 {
        return okio.u_2(y)
    }
    fun bufferSink(a: A_2): okio.v_2 {
        return okio.v_2(a)
    }
    fun isListEmpty(c: List<*>?): Boolean {
        return c == null || c.size == 0
    }
    /**
     * Builds the gateway signature value "timestamp|keyVersion|signature", or null when the
     * method, url, key or key secret is missing. The signed text holds, one per line: uppercase
     * method, Accept, Content-Type, body length, timestamp and body hash, then the URL path plus
     * "?" and the decoded query sorted by EntryComparator(2). Absent fields become empty lines.
     * Example: a GET to "/v1/x" with no headers or body signs "GET\n\n\n\n<ts>\n\n/v1/x".
     */
    fun signRequest(requestBean: RequestBean): String? {
        GatewayLog.logger.debug("requestBean$requestBean")
        if (requestBean.method == null) {
            GatewayLog.logger.debug("request method is null")
            return null
        }
        if (TextUtils.isEmpty(requestBean.url)) {
            GatewayLog.logger.debug("request url is null")
            return null
        }
        if (requestBean.key == null) {
            GatewayLog.logger.debug("request key is null")
            return null
        }
        if (requestBean.key.key != null) {
            // Server time offset stored by syncServerTime, -1 when unavailable.
            val config: GatewayConfig = GatewayConfig.getInstance(AppContextHolder.getContext())
            // The preferences are fetched once and cached on the config. If fetching throws, null
            // is cached and the next signature tries again.
            val configContext = config.context as Context?
            var offset: Long = -1L
            if (configContext != null) {
                var sp = config.preferences as SharedPreferences?
                if (sp == null) {
                    sp = try {
                        configContext.getSharedPreferences(
                            "gateway_core",
                            Context.MODE_PRIVATE
                        )
                    } catch (e: Exception) {
                        null
                    }
                    config.preferences = sp
                }
                if (sp != null) {
                    try {
                        // A missing key reads as 0, so no correction is applied until
                        // syncServerTime stores an offset.
                        offset = sp.getLong("time_offset", 0L)
                    } catch (ignored: Exception) {
                    }
                }
            }
            // Example: an offset of 500 with the clock at 1,000,000 ms gives ts 1,000,500.
            val ts = offset + System.currentTimeMillis()
            val skey = requestBean.key.key
            val md = requestBean.method
            val acc = requestBean.accept
            val type = requestBean.contentType
            val url = requestBean.url
            val body = requestBean.body
            val algorithm: SignAlgorithm = requestBean.key.algorithm
            val stringBuilder = StringBuilder()
            var bodyLen: Long = 0
            var bodySha: String = ""
            if (!TextUtils.isEmpty(body)) {
                try {
                    // Only the first 100 * 1024 = 102,400 characters are hashed, while bodyLen
                    // still records the full length in characters, not bytes.
                    val HASH_MAX_KB = 100
                    bodyLen = body.length.toLong()
                    System.currentTimeMillis()
                    bodySha = if (body.length > HASH_MAX_KB * 1024) {
                        AppInfo.hash(
                            body.substring(
                                0,
                                HASH_MAX_KB * 1024
                            )
                        )
                    } else {
                        AppInfo.hash(body)
                    }
                } catch (e: Exception) {
                    // A hashing failure is logged and leaves the hash line empty, while the length
                    // line stays filled.
                    val logger = GatewayLog.logger
                    logger.log(
                        logger.settings.tag as String,
                        arrayOf<Any>(
                            androidx.privacysandbox.ads.adservices.java.internal.a_2.l(
                                e,
                                StringBuilder("generateContent exception")
                            )
                        ),
                        6
                    )
                    bodySha = ""
                }
            } else {
                GatewayLog.logger.debug("request body is null")
            }
            stringBuilder.append(md.uppercase(Locale.getDefault())).append("\n").append(acc ?: "")
                .append("\n").append(type ?: "").append("\n")
            // A zero length prints as an empty line rather than "0", the same as having no body.
            stringBuilder.append(if (bodyLen == 0L) "" else bodyLen.toString()).append("\n")
            stringBuilder.append(ts).append("\n")
            stringBuilder.append(if (TextUtils.isEmpty(bodySha)) "" else bodySha).append("\n")
            var paramsStr = ""
            try {
                val uri = URI(url)
                stringBuilder.append(uri.path)
                if (!TextUtils.isEmpty(uri.query)) {
                    val params = HashMap<String, String>()
                    val query = uri.query
                    // Trailing empty pieces are dropped, but an empty piece between two "&" still
                    // reaches the loop.
                    val queryItems = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (item in queryItems) {
                        // An item without "=" makes substring(0, -1) throw, so it is caught and
                        // left out. A repeated name keeps its last value because later puts
                        // overwrite the map entry.
                        val pos = item.indexOf("=")
                        try {
                            params.put(
                                URLDecoder.decode(item.substring(0, pos), "UTF-8"),
                                URLDecoder.decode(item.substring(pos + 1), "UTF-8")
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    try {
                        val entryList = ArrayList(params.entries)
                        Collections.sort(entryList, EntryComparator(2))
                        val queryBuilder = StringBuilder()
                        for ((key, value) in entryList) {
                            // Entries with an empty decoded name are dropped, and values stay
                            // decoded rather than being encoded again.
                            if ("" != key) {
                                queryBuilder.append(key).append("=").append(value)
                                queryBuilder.append("&")
                            }
                        }
                        // Removes the trailing "&" left by the loop.
                        if (queryBuilder.isNotEmpty()) {
                            queryBuilder.deleteCharAt(queryBuilder.length - 1)
                        }
                        paramsStr = queryBuilder.toString()
                    } catch (ignored: Exception) {
                    }
                    if (!TextUtils.isEmpty(paramsStr)) {
                        stringBuilder.append("?").append(paramsStr)
                    }
                }
            } catch (e: URISyntaxException) {
                // If url cannot be parsed, neither path nor query is appended, and the signature
                // covers only the header lines.
                e.printStackTrace()
            }
            val signContent = stringBuilder.toString()
            GatewayLog.logger.debug(signContent)
            var sign = ""
            try {
                val mac = Mac.getInstance(algorithm.name)
                // The secret is Base64 text decoded to raw key bytes. The Mac is looked up by the
                // key's algorithm name, and its result is Base64 encoded without line breaks. An
                // unknown algorithm or a bad key throws, which leaves sign empty.
                mac.init(SecretKeySpec(android.util.Base64.decode(skey, Base64.NO_WRAP), algorithm.name))
                sign = android.util.Base64.encodeToString(
                    mac.doFinal(
                        signContent.toByteArray(
                            Charset.forName("UTF-8")
                        )
                    ), Base64.NO_WRAP
                )
            } catch (e: Exception) {
                e.printStackTrace()
                val logger = GatewayLog.logger
                logger.log(logger.settings.tag as String, arrayOf<Any>(e), 6)
            }
            // Assembled even when signing failed, so a failure yields "ts|version|" with an empty
            // last part rather than null.
            val finalSign = ts.toString() + "|" + requestBean.key.keyVersion + "|" + sign
            GatewayLog.logger.debug("x-tr-signature: $finalSign")
            return finalSign
        } else {
            GatewayLog.logger.debug("request key is null")
            return null
        }
    }

    fun intEquals(a: Int, b: Int): Boolean {
        return a == b
    }

    /**
     * True only when the error has a cause and its message contains "getsockname failed"; a null
     * message returns false.
     */
    fun isSocketNameFailure(e: AssertionError): Boolean {
        return e.cause != null && (e.message
            ?.contains("getsockname failed") ?: return false)
    }
    fun intsMatch(first: Int, second: Int): Boolean {
        return first == second
    }
    /**
     * Solves y^3 = x with Newton's method, where each step computes y - (y - x / y^2) / 3. Example
     * for x = 8 from a guess of 2.1: x / y^2 = 1.814, so the next y is 2.1 - 0.286 / 3 = 2.005.
     */
    fun fastCubeRoot(x: Float): Float {
        // Initial guess from the float bits, refined by two Newton steps.
        var y = Float.fromBits(((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
        y -= (y - x / (y * y)) * 0.33333334f
        return y - (y - x / (y * y)) * 0.33333334f
    }
    /**
     * Must run off the main thread, where check throws IllegalStateException. getPackageInfo
     * throws NameNotFoundException if the Play Store package is absent, which ends the call before
     * binding. The method then binds to the Google Play services advertising id service and throws
     * IOException if the bind is refused. It reads the id and the limit-tracking flag through the
     * binder and unbinds in finally, whether or not the reads succeed.
     */
    fun fetchAdvertisingId(context: Context): AdvertisingInfo {
        check(!(Looper.myLooper() == Looper.getMainLooper())) { "Cannot be called from the main thread" }
        context.packageManager.getPackageInfo("com.android.vending", 0)
        val connection = AdvertisingConnection(0)
        val intent = Intent("com.google.android.gms.ads.identifier.service.START")
        intent.setPackage("com.google.android.gms")
        if (!context.bindService(intent, connection, 1)) {
            throw IOException("Google Play connection failed")
        }
        try {
            val binder: IBinder = connection.getBinder()
            val idInterface = AdvertisingIdInterface(0)
            idInterface.binder = binder
            val advertisingId: String? = idInterface.id
            val limitAdTracking = idInterface.readTrackingFlag()
            return AdvertisingInfo(advertisingId, limitAdTracking)
        } finally {
            context.unbindService(connection)
        }
    }
    /**
     * Maps a tick count to an infinity of the same sign; zero counts as positive.
     */
    fun getSignedInfinity(ticks: Long): Duration {
        return if (ticks < 0L) -Duration.INFINITE else Duration.INFINITE
    }
    /**
     * Returns l1 - l2 as a Duration in unit and handles Long overflow. The test is negative only
     * when l1 and l2 differ in sign and a ended with the opposite sign from l1, which means the
     * subtraction wrapped.
     */
    fun minusDuration(l1: Long, l2: Long, unit: DurationUnit): Duration {
        val a = l1 - l2
        if (((l1 xor a) and (a xor l2).inv()) < 0) {
            // l1 ticks 和 l2 ticks 的符号正好相反。
            if (unit.compareTo(DurationUnit.MILLISECONDS) < 0) {

                // For units finer than a millisecond, one millisecond is converted into unit. Both
                // tick counts are split into whole milliseconds and a remainder, and each part is
                // subtracted on its own. The two Durations are added back together, so the exact
                // result survives instead of overflowing.
                val unitsInMilli = UnitConverter.convert(1, DurationUnit.MILLISECONDS, unit)
                val millis = l1 / unitsInMilli
                val otherMillis = l2 / unitsInMilli
                val rest = l1 % unitsInMilli
                val otherRest = l2 % unitsInMilli
                return DurationMath.toDuration(
                    millis - otherMillis, DurationUnit.MILLISECONDS
                ) + DurationMath.toDuration(rest - otherRest, unit)
            }
            // For millisecond or coarser units the true result is out of range. A wrapped a has
            // the wrong sign, so negating its infinity gives the right one. Example: l1 =
            // Long.MAX_VALUE and l2 = -1 wrap to Long.MIN_VALUE, which gives positive infinity.
            return -CommonUtils.getSignedInfinity(a)
        }
        return DurationMath.toDuration(a, unit)
    }
    /**
     * Returns an immutable one-element set; a null element is allowed.
     */
    fun singletonSet(o: Any?): Set<Any?> {
        return java.util.Collections.singleton(o)
    }

    /**
     * Linear blend: t = 0 gives l, t = 1 gives r, and l = 0, r = 8, t = 0.25 gives 2. Values of t
     * outside 0..1 extrapolate.
     */
    fun lerp(l: Float, r: Float, t: Float): Float = l * (1 - t) + r * t
    /**
     * Rounds the scaled difference before adding it: l = 10, r = 20, t = 0.25 gives 10 +
     * round(2.5) = 13.
     */
    fun lerpInt(l: Int, r: Int, t: Float): Int = l + Math.round((r - l).toDouble() * t).toInt()
    /**
     * Handles a failed gateway response that reports a signature error. For error "GW.4410" it
     * decrypts errorMsg with the key into a TimeBean and stores server time minus local time as
     * "time_offset" in the "gateway_core" preferences that signRequest reads. Example: server
     * 1,000,500 against local 1,000,000 stores 500. It returns false for status 200, an empty
     * body, any other code, a non-positive time or a parse failure. It returns true once a
     * positive time arrives, even if the offset cannot be stored.
     */
    fun syncServerTime(statusCode: Int, body: String?, key: GatewaySignKey): Boolean {
        if (statusCode == 200 || TextUtils.isEmpty(body)) {
            return false
        }
        try {
            GatewayLog.logger.debug("response$body")
            val response = JsonParser.fromJson(GatewayResponse::class.java, body) as GatewayResponse
            if ("GW.4410" == response.errorCode) {
                GatewayLog.logger.debug("verify sign failed, retrying update time")
                val serverTime = JsonParser.fromJson(
                    TimeBean::class.java,
                    SignCipher.decrypt(response.errorMsg, key.key)
                ) as TimeBean
                if (serverTime.time > 0) {
                    val config: GatewayConfig = GatewayConfig.getInstance(AppContextHolder.getContext())
                    val offset: Long = serverTime.time - System.currentTimeMillis()
                    val context: Context? = config.context as Context?
                    if (context == null) {
                        return true
                    }
                    // Preferences are fetched and cached on the config the same way as in
                    // signRequest.
                    var sp: SharedPreferences? =
                        config.preferences as SharedPreferences?
                    if (sp == null) {
                        sp = try {
                            context.getSharedPreferences(
                                "gateway_core",
                                Context.MODE_PRIVATE
                            )
                        } catch (e: Exception) {
                            null
                        }
                        config.preferences = sp
                    }
                    if (sp == null) {
                        return true
                    }
                    try {
                        sp.edit().putLong("time_offset", offset).apply()
                    } catch (ignored: Exception) {
                    }
                    return true
                }
            }
        } catch (e: Exception) {
            // Parse or decrypt failures are logged and fall through to false.
            val logger = GatewayLog.logger
            logger.log(logger.settings.tag as String, arrayOf<Any>(e), 6)
        }
        return false
    }


}
