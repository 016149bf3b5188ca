/*
 * Keeps two untyped slots, first and second, filled by whichever constructor built the holder, and
 * for the Int constructor by the type code. Each method casts the slots to the types its group
 * expects, so a method from another group fails with a cast exception. The groups are a
 * program-stream seek search over a scan buffer, event storage pairing a SQLite store with a files
 * path, and an undo stack whose pending operation record merges and flush commits. Others cover
 * two key-reference sets kept in step, an event-message encoder and extractor, data source and
 * callback helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

import adlog.AdLog
import ads.AdLoader
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.Pair
import androidx.compose.animation.g0_2
import androidx.compose.foundation.text.input.internal.undo.TextDeleteType
import androidx.compose.foundation.text.input.internal.undo.TextEditType
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.T_2
import androidx.compose.runtime.snapshots.n_2
import androidx.compose.runtime.snapshots.o_2
import athena.k
import codec.StartCodes
import collection.PersistentSortedSet
import com.cloud.hisavana.sdk.common.bean.AdImage
import com.cloud.hisavana.sdk.common.constant.TaErrorCode
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.gms.internal.ads.L2_2
import com.google.android.gms.internal.ads.Sc
import com.google.android.gms.internal.ads.zzapv
import com.transsion.athena.data.AppIdData
import config.AppIdConfig
import config.ConfigStore
import config.KeyConfig
import db.DeleteListener
import ext.ConstructorSupplier
import extract.Extractor
import extract.SeekInput
import extract.SeekResult
import extract.TimestampSeeker
import history.UndoStack
import http.HttpSourceFactory
import image.ImageCallback
import loader.LoadCallback
import measure.EventScope
import media.ParsableBytes
import media.TimestampShifter
import com.google.android.exoplayer2.util.Util
import ps.ScrReader
import refs.KeyReference
import app.delivery.SwitchingAdapter
import report.ErrorReporter
import app.result.TaskRunnable
import sort.FileComparator
import source.ContextDataSource
import source.DataSource
import source.SourceFactory
import startup.Startup
import undo.UndoOperation
import app.utils.CommonUtils
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds two values whose meaning depends on [type]; each type backs a different
 * group of the methods below.
 */
class TypedHolder : L2_2, TimestampSeeker, com.cloud.hisavana.sdk.internal.agentpage.a_2, TaskRunnable,
    com.google.android.gms.internal.measurement.B_2, SourceFactory {
    /**
     * Chooses the Int constructor's branch and the onRun branch; the other constructors set it to
     * a fixed value or take it as given.
     */
    @JvmField
    val type: Int
    /**
     * Meaning depends on type: for example a TimestampShifter, a SqliteStorage, an UndoStack or
     * the key-ordered reference set.
     */
    @JvmField
    var first: Any? = null
    /**
     * Companion of first: for example the scan buffer, the files directory path, the pending undo
     * state or the target-ordered reference set.
     */
    @JvmField
    var second: Any? = null

    /** CommonUtils.getAdManager's holder keeps its action in first and its data source in second. */
    var action: Any?
        get() = first
        set(value) { first = value }
    /**
     * Alias for second, as action is for first.
     */
    var source: Any?
        get() = second
        set(value) { second = value }

    /**
     * Stores the three values as given; callers pick the type that matches what they pass.
     */
    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(second: Any?, type: Int) {
        this.type = type
        this.second = second
    }

    constructor(second: Any?, type: Int, first: Any?, flag: Boolean) {
        this.type = type
        this.second = second
        this.first = first
    }

    /**
     * Builds both slots from the type code; any code not listed falls to the two empty reference
     * sets.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            4 -> {
                // 512 is only the starting capacity; the stream grows as encode writes longer
                // messages.
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                first = byteArrayOutputStream
                // The data stream writes into the byte stream held in first, so encode can reset
                // first and read back what second wrote.
                second = DataOutputStream(byteArrayOutputStream)
            }
            5 -> {
                first = HashMap<Any?, Any?>()
                second = null
            }
            6 -> {
                // Both setup calls run before the context is fetched and the storage is created.
                Startup.prepare()
                SdkState.ensureReady()
                val context = com.google.firebase.b_2.t()
                var storage: SqliteStorage?
                synchronized(SqliteStorage::class.java) {
                    if (SqliteStorage.instance == null) {
                        val created = SqliteStorage(0, false)
                        // If the helper setup throws, the error is logged and the half-built
                        // storage is still published as the shared instance.
                        try {
                            created.context = context
                            val helper: SQLiteOpenHelper = EventDbHelper(context)
                            created.helper = helper
                            // Write-ahead logging is switched on before the helper opens the
                            // database.
                            helper.setWriteAheadLoggingEnabled(true)
                        } catch (e: java.lang.Exception) {
                            SdkLog.error(e.message)
                        }
                        SqliteStorage.instance = created
                    }
                    storage = SqliteStorage.instance
                }
                // Every type 6 holder shares the same storage object, so the @Synchronized methods
                // lock only their own holder, not the storage.
                first = storage
                // The files directory path is the base for the event and upload folders used by
                // uploadPendingFiles, sendEvents and deleteDatabase.
                second = com.google.firebase.b_2.t().filesDir.path
            }
            7 -> {
                // Capacity 12: flush keeps the undo list at or below this size.
                first = UndoStack(12)
                // Holds the pending operation that record and flush read as a
                // ParcelableSnapshotMutableState; it starts as null.
                second = androidx.compose.runtime.c_2.O(null, T_2.f)
            }
            8 -> {
                // An array of 16 reference slots paired with the queue in second.
                first = androidx.compose.runtime.collection.d_2(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            else -> {
                // The same references are kept in two orders: by key here for containsKey, and by
                // target in second for removeReferencesForId.
                first = PersistentSortedSet(Collections.emptyList<Any>(), KeyReference.BY_KEY)
                second = PersistentSortedSet(Collections.emptyList<Any>(), KeyReference.BY_TARGET)
            }
        }
    }

    /**
     * The adjuster maps raw SCR values to output time; the empty ParsableBytes is the scan buffer
     * that searchSeekPoint refills on every call.
     */
    constructor(adjuster: TimestampShifter) {
        type = 3
        first = adjuster
        second = ParsableBytes()
    }

    constructor(context: Context) {
        type = 18
        val factory = HttpSourceFactory(8)
        // Keeps the application context rather than the one passed in, so a short-lived context is
        // not held by the holder.
        first = context.applicationContext
        second = factory
    }

    constructor(supplier: ConstructorSupplier) {
        type = 19
        first = supplier
        // Latch set once the extension class is found missing, so createExtractor stops looking it
        // up.
        second = AtomicBoolean(false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(value: com.google.android.gms.internal.measurement.n_2): EventScope {
        // Works on a copy, so the EventScope in first is left unchanged and each call starts from
        // the same base.
        val scope = (first as EventScope).copy()
        // The name in second is declared with the given value and then marked true in the copy's
        // declared map.
        val name = second as String?
        scope.declare(name, value)
        (scope.declared as HashMap<String?, Boolean>)[name] = true
        return scope
    }

    @Throws(IOException::class)
    override fun searchSeekPoint(
        inputWithPosition: SeekInput,
        targetSampleTimeUs: Long
    ): SeekResult {
        val position = inputWithPosition.position
        // Peeks at most 20000 bytes from the current position, fewer near the end: at position
        // 1000 of a 5000-byte input it peeks 4000.
        val searchSizeToUse = Math.min(
            20000L,
            inputWithPosition.length - position
        ).toInt()
        val packetBuffer = second as ParsableBytes
        packetBuffer.reset(searchSizeToUse)
        // Peeking leaves the input position unchanged, so all offsets below are relative to
        // position.
        inputWithPosition.peekFully(packetBuffer.data, 0, searchSizeToUse, false)
        var lastByteBeforeTarget = -1
        var lastScrPositionBeforeTarget = -1
        // This value serves as the "no timestamp" marker, both for the SCR reader's result and for
        // whether any SCR before the target was seen.
        var targetSeekPositionUs = -9223372036854775807L
        while (packetBuffer.bytesLeft() >= 4) {
            // Not a 442 start code: advance by one byte and test again, so packs are found at any
            // byte alignment.
            if (StartCodes.peekInt(packetBuffer.position, packetBuffer.data) != 442) {
                packetBuffer.skipBytes(1)
                continue
            }
            packetBuffer.skipBytes(4)
            // Reads the SCR after the 4-byte start code; the buffer position then sits just past
            // the bytes it consumed.
            val scrValueUs = ScrReader.readScr(packetBuffer)
            if (scrValueUs != -9223372036854775807L) {
                val timeUs = (first as TimestampShifter).adjust(scrValueUs)
                // Once a timestamp passes the target the search ends: with no earlier SCR it
                // reports that timestamp with the start position, otherwise the offset of the last
                // earlier SCR.
                if (timeUs > targetSampleTimeUs) {
                    // Stop searching. This packet is after the target.
                    return if (targetSeekPositionUs == -9223372036854775807L) {
                        SeekResult(-1, timeUs, position)
                    } else {
                        SeekResult(0, -9223372036854775807L, position + lastScrPositionBeforeTarget)
                    }
                } else if (timeUs + 100000 > targetSampleTimeUs) {
                    // Stop searching. We're close enough, right before the target.
                    return SeekResult(
                        0,
                        -9223372036854775807L,
                        position + packetBuffer.position
                    )
                }
                // An SCR before the target and not close enough is remembered as the best
                // candidate so far.
                targetSeekPositionUs = timeUs
                lastScrPositionBeforeTarget = packetBuffer.position
            }

            // skip system header if present
            val startOfPacket = packetBuffer.limit
            run skipPack@{
                if (packetBuffer.bytesLeft() < 10) {
                    packetBuffer.setPosition(startOfPacket)
                    return@skipPack
                }
                packetBuffer.skipBytes(9)
                // Only the low three bits of this byte give the count of bytes to skip after the
                // 10-byte fixed part.
                val pesHeaderDataLength = packetBuffer.readUnsignedByte() and 0x07
                if (packetBuffer.bytesLeft() < pesHeaderDataLength) {
                    packetBuffer.setPosition(startOfPacket)
                    return@skipPack
                }
                packetBuffer.skipBytes(pesHeaderDataLength)
                if (packetBuffer.bytesLeft() >= 4) {
                    // An optional 443 header follows; its 2-byte length says how much to skip.
                    if (StartCodes.peekInt(packetBuffer.position, packetBuffer.data) == 443) {
                        packetBuffer.skipBytes(4)
                        val systemHeaderLength = packetBuffer.readUnsignedShort()
                        if (packetBuffer.bytesLeft() < systemHeaderLength) {
                            packetBuffer.setPosition(startOfPacket)
                            return@skipPack
                        }
                        packetBuffer.skipBytes(systemHeaderLength)
                    }
                } else {
                    packetBuffer.setPosition(startOfPacket)
                    return@skipPack
                }

                // skip all other headers and non-pack packets
                while (packetBuffer.bytesLeft() >= 4) {
                    val startCode = StartCodes.peekInt(packetBuffer.position, packetBuffer.data)
                    // Stops at the next 442 or 441 code, or at anything not starting with the
                    // 0x000001 prefix; other packets are skipped using their 2-byte length.
                    if (startCode == 442 || startCode == 441 || startCode ushr 8 != 0x000001) {
                        break
                    }
                    packetBuffer.skipBytes(4)
                    if (packetBuffer.bytesLeft() < 2) {
                        packetBuffer.setPosition(startOfPacket)
                        break
                    }
                    val pesPacketLength = packetBuffer.readUnsignedShort()
                    // Clamped to the limit, so a length running past the peeked data ends the scan
                    // instead of overrunning.
                    packetBuffer.setPosition(Math.min(packetBuffer.limit, packetBuffer.position + pesPacketLength))
                }
            }
            // Marks the end of the last fully skipped pack, used as the offset when the scan ends
            // before reaching the target.
            lastByteBeforeTarget = packetBuffer.position
        }
        // Reaching the end with only earlier timestamps returns the last one and the end of its
        // pack; with no timestamp at all, NO_RESULT.
        return if (targetSeekPositionUs != -9223372036854775807L) SeekResult(
            -2,
            targetSeekPositionUs,
            position + lastByteBeforeTarget
        ) else SeekResult.NO_RESULT
    }

    /**
     * Drops the peeked data by pointing the scan buffer at the shared empty array.
     */
    override fun initBuffer() {
        val bytes = Util.EMPTY_BYTE_ARRAY
        val packetBuffer = second as ParsableBytes
        packetBuffer.resetTo(bytes.size, bytes)
    }

    /**
     * Moves the stored event files collected for [timestamp] into upload folders and hands
     * them to the trigger of the strategy held by [strategyUpload], then clears the upload folder.
     */
    @Synchronized
    fun uploadPendingFiles(timestamp: Long, strategyUpload: SwitchingAdapter?) {
        // Files come from the event folder under the path in second; nothing happens there if the
        // folder is missing.
        val fsBasePath = (second as String?) + File.separator + ConfigStore.eventDir
        val fs = File(fsBasePath)
        if (fs.exists()) {
            val listFiles = ArrayList<File>()
            kotlin.reflect.w_2.j(fsBasePath, timestamp.toString(), listFiles)
            if ((listFiles.size) > 0) {
                // Sorting only happens when files were found, ordered by FileComparator(5).
                Collections.sort(listFiles, FileComparator(5))
            }
            for (file in listFiles) {
                var uploadFile: File? = file
                // Names already containing "upload" are sent as is. f_ and r_ files are renamed
                // first, so a name like f_7-2 becomes f_7-2upload followed by the current
                // milliseconds. Any other name, or a failed rename, is skipped.
                if (!file.name.contains("upload")) {
                    if (file.name.startsWith("f_") || file.name.startsWith("r_")) {
                        val uploadFolder =
                            File(file.path + "upload" + System.currentTimeMillis())
                        uploadFile = if (file.renameTo(uploadFolder)) {
                            uploadFolder
                        } else {
                            null
                        }
                    } else {
                        uploadFile = null
                    }
                }
                if (uploadFile != null) {
                    // Each task carries the timestamp, the renamed file and what the ad manager
                    // returns for that timestamp.
                    val task = UploadTask(
                        timestamp, uploadFile,
                        CommonUtils.getAdManager().lookup(timestamp)
                    )
                    // strategyUpload must be non-null whenever at least one file qualifies, and
                    // its target must be an UploadStrategy; with a null trigger the task is
                    // dropped after the file was already renamed.
                    val fStrategy = strategyUpload!!.target as UploadStrategy
                    val triggerStrategy = fStrategy.trigger
                    triggerStrategy?.submit(task)
                }
            }
        }
        val ufsBasePath = (second as String?) + File.separator + ConfigStore.uploadDir
        val ufs = File(ufsBasePath)
        if (ufs.exists()) {
            try {
                // The upload folder is handed to w_2.i after the loop; a failure there is logged
                // and not rethrown.
                kotlin.reflect.w_2.i(ufsBasePath)
            } catch (e: Exception) {
                SdkLog.error(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Insert failures of type e_2 are reported to ErrorReporter and not rethrown; other exceptions
     * propagate.
     */
    fun saveAppId(appIdData: AppIdData?) {
        try {
            val storage = first as SqliteStorage
            storage.insert(k.a.APPID_CONFIG, appIdData)
        } catch (e: com.transsion.ga.e_2) {
            val errorCode = com.transsion.ga.e_2.a
            ErrorReporter.shared.report(e)
        }
    }

    /**
     * Each call gets a new request from the factory in second and wraps it with the application
     * context from first.
     */
    override fun createRequest(): DataSource {
        val builder = (second as HttpSourceFactory).createRequest()
        return ContextDataSource(first as Context?, builder)
    }

    @Synchronized
    fun sendEvents(
        reuploadUploaded: ArrayList<Long>,
        deleteUrl: Boolean,
        listener: DeleteListener?
    ) {
        // also remove the stored event files when requested
        if (deleteUrl) {
            val fsBasePath = (second as String?) + File.separator + ConfigStore.eventDir
            val fs = File(fsBasePath)
            if (fs.exists()) {
                val listFiles = ArrayList<File>()
                // Passing null instead of a timestamp collects the event folder's files with no
                // timestamp filter.
                kotlin.reflect.w_2.j(fsBasePath, null, listFiles)
                if ((listFiles.size) > 0) {
                    try {
                        // A failed sort is only logged; the files are then processed in the order
                        // they were listed.
                        Collections.sort(listFiles, FileComparator(4))
                    } catch (e: Exception) {
                        SdkLog.error(Log.getStackTraceString(e))
                    }
                }
                for (file in listFiles) {
                    val name = file.name
                    // For names without the f_ or r_ prefix, w_2.q(file) runs whenever this branch
                    // is reached, because the message string is built before SdkLog.debug is
                    // called.
                    if (!name.startsWith("f_") && !name.startsWith("r_")) {
                        SdkLog.debug(
                            "cleanupEvents deleteFile $name " + kotlin.reflect.w_2.q(file)
                        )
                    } else {
                        // f_ and r_ names must have a '-' after the id: for "f_123-9" the id is
                        // substring(2, 5), which is 123.
                        val uploadId =
                            name.substring(2, name.indexOf('-'))
                                .toLong()
                        // Only files whose id is in reuploadUploaded reach w_2.q.
                        if (reuploadUploaded.contains(uploadId)) {
                            SdkLog.debug(
                                "cleanupEvents deleteFile $name " + kotlin.reflect.w_2.q(file)
                            )
                        }
                    }
                }
            }
            val ufsBasePath = (second as String?) + File.separator + ConfigStore.uploadDir
            val ufs = File(ufsBasePath)
            if (ufs.exists()) {
                try {
                    kotlin.reflect.w_2.i(ufsBasePath)
                } catch (e: Exception) {
                    SdkLog.error(Log.getStackTraceString(e))
                }
            }
        }

        // delete the listed entries from the events table
        try {
            val storage = first as SqliteStorage
            // Runs whether or not deleteUrl is set, so the listed ids are always passed to
            // deleteRows on the events table.
            storage.deleteRows(k.a.EVENTS, reuploadUploaded, listener)
        } catch (e: com.transsion.ga.e_2) {
            val errorCode = com.transsion.ga.e_2.a
            ErrorReporter.shared.report(e)
        }
    }

    @Synchronized
    fun uploadAppIdConfig(appIdList: MutableList<*>?) {
        try {
            val storage = first as SqliteStorage
            storage.query(k.a.APPID_CONFIG, appIdList)
        } catch (e: com.transsion.ga.e_2) {
            val errorCode = com.transsion.ga.e_2.a
            ErrorReporter.shared.report(e)
        }
    }

    override fun i(adError: zzapv) {
        val errorMessage = adError.toString()
        AdLog.info("Failed to load URL: " + (first as String?) + "\n" + errorMessage)
        val callback = second as LoadCallback
        // The callback is completed with null, so callers see a failed load as an empty result
        // rather than an exception.
        callback.complete(null)
    }

    @Synchronized
    fun sendConfig(config: AppIdConfig?, remove: Boolean) {
        try {
            val storage = first as SqliteStorage
            storage.update(k.a.APPID_CONFIG, config, remove)
        } catch (e: com.transsion.ga.e_2) {
            val errorCode = com.transsion.ga.e_2.a
            ErrorReporter.shared.report(e)
        }
    }

    /**
     * The helper close and the file clearing sit in separate try blocks, so a failure closing or
     * deleting the database does not stop the folders being cleared.
     */
    @Synchronized
    fun deleteDatabase() {
        val storage = first as SqliteStorage
        SdkLog.debug("deleteDB")
        try {
            val helper = storage.helper as EventDbHelper
            helper.close()
            // The database file is deleted only after the helper is closed; a false result is
            // simply not logged.
            if (helper.databaseFile.delete()) {
                SdkLog.debug("mDatabaseFile deleted")
            }
        } catch (io: java.lang.Exception) {
            io.printStackTrace()
        }

        /** clear files  */
        try {
            val fs1 =
                (second as String?) + File.separator + ConfigStore.eventDir
            kotlin.reflect.w_2.i(fs1)
            val fs2 =
                (second as String?) + File.separator + ConfigStore.uploadDir
            kotlin.reflect.w_2.i(fs2)
        } catch (e: java.lang.Exception) {
            SdkLog.error(Log.getStackTraceString(e))
        }
    }

    fun initSdkConfig() {
        val settings = first as SdkSettings
        try {
            // The string is hex text; a null result from hexToBytes leads to parsing an empty
            // config.
            val bytes = CommonUtils.hexToBytes("63D4BEBEBC7ABCA4BC6A796B6AB06B766A6C7D706B6B756F70B07B6F71A4A5AEBCB2D4BEBEBC6A69BCA4BC7A6B69B16A796B6AB06B767D72726A6C65B07B6F71BCB2D4BEBEBC6A7BBCA4BC7A6B7BB16A796B6AB06B767D72726A6C65B07B6F71BCB2D4BEBEBC6F69BCA4BC7A6B69B06B767D72726A6C65B07B6F71BCB2D4BEBEBC6F7BBCA4BC7A6B7BB06B767D72726A6C65B07B6F71BCB2D4BEBEBC7BBCA4BCAF726F777B6F7078AF68A8AF696E726F7D7A7B6F7078BCB2D4BEBEBC77BCA4BCAF726F777B6F7078AF68ADAF6B797B6C796ABCB2D4BEBEBC69BCA4BCAF7D6A7679707DAF7B76797B736E6F75706AAF68ACAF696E726F7D7ABCB2D4BEBEBC787BBCA4BC68AEAC7BBCB2D4BEBEBC787ABCA4BC68AEAC7ABCB2D4BEBEBC7879BCA4BC68AEAC79BCB2D4BEBEBC7568BCA4BC7D7C7B7A79787776757473AD71706F6EBCB2D4BEBEBC67BCA4BCABA7ADA899A99B9CAD9CA5A6AC9BAEABA9AEADAB99A9ACADA8A79D9D98A9AA9DBCD461D4D4")
            val config: String
            if (bytes == null) {
                config = ""
            } else {
                // each stored byte is 222 minus the real one
                for (i in bytes.indices) {
                    // Bytes are signed, so 222 - b can leave the byte range; toByte keeps the low
                    // 8 bits, turning a stored -34 (222 + 34 = 256) into 0.
                    bytes[i] = (222 - bytes[i]).toByte()
                }
                config = String(bytes)
            }
            ConfigStore.parse(config)
        } catch (e: java.lang.Exception) {
            SdkLog.error(Log.getStackTraceString(e))
            // The early return still runs the finally block.
            com.transsion.ga.e_2.a("initSDKConfig", e)
            return
        } finally {
            // Runs even after a parse failure, so the settings always get whatever ConfigStore
            // holds at that point.
            settings.setServerConfig(ConfigStore.serverConfig)
            settings.backupConfig = ConfigStore.backupConfig
        }
    }

    /**
     * After this, every method that casts first or second fails until the slots are filled again.
     */
    fun release() {
        first = null
        second = null
    }

    fun containsKey(key: com.google.firebase.firestore.model.h_2): Boolean {
        // The search starts at the reference for key with target id 0, and only the first
        // reference at or after it in the key-ordered set is checked.
        val reference = KeyReference(key, 0)
        val iterator = (first as PersistentSortedSet).iteratorFrom(reference)
        if (!(iterator.inner as Iterator<*>).hasNext()) {
            return false
        }
        // Absent keys return false either way: the set runs out, or the next reference belongs to
        // another key.
        return (iterator.next() as KeyReference).key.equals(key)
    }

    fun nextKey(): Pair<Int, ByteArray> {
        val keys = ((second as KeyProvider).config as KeyConfig).keys
        if (keys != null && keys.size > 0) {
            // The current time picks the slot: at 1000 ms with 3 keys, 1000 % 3 = 1, so index 1 is
            // returned with its key.
            val index = (System.currentTimeMillis() % keys.size).toInt()
            return Pair(index, keys[index] as ByteArray)
        }
        // With no configured keys, index 0 is returned with the default key.
        return Pair(0, ConfigStore.defaultKey)
    }

    override fun onRun() {
        when (type) {
            // Type 11 reports the error code in second through the AdLoader in first.
            11 -> (first as AdLoader).reportError(second as TaErrorCode?)
            else -> {
                val request = second as Sc
                val status = request.b
                val callback = request.f as ImageCallback
                // Any other type treats second as an Sc request; a b value of -1 fails the
                // callback with code 3007, any other value is passed to AdImage with the drawable
                // in first.
                if (status == -1) {
                    callback.onFailure(TaErrorCode(3007, "parse bitmap error."))
                } else {
                    val image = AdImage(status, first as Drawable?, request.d)
                    callback.onSuccess(request.c, image)
                }
            }
        }
    }

    fun encode(message: EventMessage): ByteArray {
        val buffer = first as ByteArrayOutputStream
        // The shared buffer is cleared first, so the result holds only this message; encode is not
        // reentrant on one holder.
        buffer.reset()
        val output = second as DataOutputStream
        try {
            // Layout: scheme id, zero byte, value (empty when null), zero byte, duration and id as
            // 8-byte big-endian longs, then the raw message data; writeBytes keeps only the low
            // byte of each char.
            output.writeBytes(message.schemeIdUri)
            output.writeByte(0)
            val value = message.value
            output.writeBytes(value ?: "")
            output.writeByte(0)
            output.writeLong(message.durationMs)
            output.writeLong(message.id)
            output.write(message.messageData)
            output.flush()
            // toByteArray returns a copy, so the result stays valid after the next encode resets
            // the buffer.
            return buffer.toByteArray()
        } catch (e: IOException) {
            // IOException is rethrown unchecked; writes to an in-memory buffer are the only output
            // here.
            throw RuntimeException(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun flush() {
        val state = second as ParcelableSnapshotMutableState<UndoOperation?>
        // The read of the pending value is bracketed by calls on the current snapshot; the closing
        // call is in finally so it runs even if the read throws.
        val snapshot = o_2.c()
        val observer = snapshot?.f()
        val previous = o_2.d(snapshot)
        val value: UndoOperation?
        try {
            value = state.value
        } finally {
            o_2.f(snapshot, previous, observer)
        }
        // Committing a new operation clears the redo list first, so the size check below counts
        // only undo entries.
        if (value != null) {
            val stack = first as UndoStack
            (stack.redoList as n_2<*>).clear()
            var undoList: n_2<UndoOperation>
            // drop the oldest entries until the new one fits
            while (true) {
                val size = (stack.undoList as n_2<*>).size
                val total = (stack.redoList as n_2<*>).size + size
                val limit = stack.capacity - 1
                undoList = stack.undoList as n_2<UndoOperation>
                // The limit is capacity - 1 because one entry is added after the loop. With
                // capacity 12 and 12 undo entries, one is dropped (12 > 11) and the new one is
                // added, leaving 12.
                if (total <= limit) {
                    break
                }
                undoList.removeFirst()
            }
            undoList.add(value)
        }
        // The pending slot is always cleared, including when it was already empty.
        state.value = null
    }

    fun createExtractor(vararg args: Any?): Extractor? {
        val loadFailed = second as AtomicBoolean
        var constructor: Constructor<*>? = null
        // Locking on the latch makes the lookup and the setting of the flag atomic, so at most one
        // thread records the class as missing.
        synchronized(loadFailed) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    // The constructor is looked up again on every call while the latch is unset;
                    // nothing caches it.
                    constructor = (first as ConstructorSupplier).getConstructor()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    // Other failures leave the latch unset, so a later call tries again.
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        // A missing class makes this call and all later ones return null.
        val found = constructor ?: return null
        try {
            return found.newInstance(*args) as Extractor
        } catch (e: Exception) {
            // Any constructor or cast failure, including wrong arguments in args, becomes an
            // IllegalStateException.
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun record(operation: UndoOperation) {
        val state = second as ParcelableSnapshotMutableState<UndoOperation?>
        val snapshot = o_2.c()
        var merged: UndoOperation? = null
        val observer = snapshot?.f()
        val previous = o_2.d(snapshot)
        val value: UndoOperation?
        try {
            value = state.value
        } finally {
            o_2.f(snapshot, previous, observer)
        }
        // With nothing pending, the operation waits in the pending state instead of going onto the
        // undo stack, so a following edit can merge into it.
        if (value == null) {
            state.value = operation
            return
        }
        // merge with the previous operation when both are mergeable and close in time
        if (value.canMerge && operation.canMerge) {
            val time = operation.timeInMillis
            val lastTime = value.timeInMillis
            // The merged operation keeps the earlier time, so a run of edits merges only within
            // 5000 ms of its first edit, not of the latest one.
            if (time >= lastTime && time - lastTime < 5000) {
                val lastPostText = value.postText
                // An edit whose post text is a newline, "\n" or "\r\n", never merges, either as
                // the earlier or the later edit.
                if (lastPostText != "\n" && lastPostText != "\r\n") {
                    val postText = operation.postText
                    if (postText != "\n" && postText != "\r\n") {
                        val editType = operation.textEditType
                        val lastEditType = value.textEditType
                        if (lastEditType == editType) {
                            val insertType = TextEditType.Insert
                            val lastIndex = value.index
                            val index = operation.index
                            // Inserts merge when the new one starts where the last ended: typing
                            // "ab" at index 4 and then "c" at 6 gives 2 + 4 = 6, and the result is
                            // one insert at 4.
                            if (lastEditType == insertType && lastPostText.length + lastIndex == index) {
                                val text = g0_2.l(lastPostText, postText)
                                val postSelection = operation.postSelection
                                val mergedIndex = value.index
                                val preSelection = value.preSelection
                                val mergedTime = value.timeInMillis
                                // The merged operation takes its index, pre-selection and time
                                // from the earlier edit and its post-selection from the new one.
                                merged = UndoOperation(mergedIndex, "", text, preSelection, postSelection, mergedTime, false, 64)
                            } else if (lastEditType == TextEditType.Delete && value.deletionType() == operation.deletionType()
                                && (value.deletionType() == TextDeleteType.Start || value.deletionType() == TextDeleteType.End)
                            ) {
                                // Deletes merge only when both have the same deletion type, and
                                // that type is Start or End.
                                val preText = operation.preText
                                val end = preText.length + index
                                val lastPreText = value.preText
                                // When the new delete ends where the last began, for example 1
                                // char at 4 after a delete at 5, the merged delete starts at the
                                // new index with the new text first.
                                if (lastIndex == end) {
                                    val text = g0_2.l(preText, lastPreText)
                                    val postSelection = operation.postSelection
                                    val mergedIndex = operation.index
                                    val preSelection = value.preSelection
                                    val mergedTime = value.timeInMillis
                                    merged = UndoOperation(mergedIndex, text, "", preSelection, postSelection, mergedTime, false, 64)
                                } else {
                                    val mergedIndex = value.index
                                    // A delete at the same index as the last one extends it,
                                    // putting the earlier text first.
                                    if (mergedIndex == index) {
                                        val text = g0_2.l(lastPreText, preText)
                                        val postSelection = operation.postSelection
                                        val preSelection = value.preSelection
                                        val mergedTime = value.timeInMillis
                                        merged = UndoOperation(mergedIndex, text, "", preSelection, postSelection, mergedTime, false, 64)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (merged != null) {
            state.value = merged
            return
        }
        // Unmergeable edits commit the pending operation to the undo stack first, then the new one
        // becomes pending.
        flush()
        state.value = operation
    }

    fun removeReferencesForId(targetId: Int): PersistentSortedSet {
        val emptyKey = com.google.firebase.firestore.model.h_2.b()
        // The search starts at the first reference for targetId in the target-ordered set, built
        // with the key from h_2.b().
        val start = KeyReference(emptyKey, targetId)
        // The iterator comes from the set held before the loop; each removal assigns a new set to
        // both slots.
        val iterator = (second as PersistentSortedSet).iteratorFrom(start)
        var keys = com.google.firebase.firestore.model.h_2.c
        while ((iterator.inner as Iterator<*>).hasNext()) {
            val reference = iterator.next() as KeyReference
            // References are grouped by target id, so the first one with another id ends the scan.
            if (reference.targetId != targetId) {
                break
            }
            keys = keys.insert(reference.key)
            // Removing from both sets keeps them holding the same references.
            first = (first as PersistentSortedSet).remove(reference)
            second = (second as PersistentSortedSet).remove(reference)
        }
        // Returns the keys collected for targetId, starting from h_2.c; an id with no references
        // returns h_2.c unchanged.
        return keys
    }

    companion object {
        /**
         * Volatile, so a holder stored here by one thread is seen fully built by others.
         */
        @Volatile
        @JvmField
        var instance: TypedHolder? = null
    }
}
