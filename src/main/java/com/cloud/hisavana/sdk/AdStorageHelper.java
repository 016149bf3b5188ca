/*
 * Holds shared ad storage state and helpers. These are a lazily opened SQLite handle, exposure
 * counters, a shared queue and a lock, plus AES-GCM decryption of Base64 text and submission of
 * exposure reports. getDatabase caches the writable database in a volatile static field, and
 * release clears that field so the next getDatabase call opens it again. Both report methods set
 * the ad's effective-show flag before building and submitting the report task, and they pick the
 * report type from the ad's source.
 */
package com.cloud.hisavana.sdk;

import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import loader.QueryAdsLoader;
import queue.SharedQueue;
import report.ExposureReportTask;

public abstract class AdStorageHelper {
    /**
     * Volatile so that the unlocked check at the top of getDatabase sees a handle that another
     * thread stored inside the lock.
     */
    public static volatile SQLiteDatabase database;
    public static Integer validCount;
    public static Integer invalidCount;
    private static final String CRYPTO_KEY = "REPLACE_WITH_KEY";
    public static final SharedQueue sharedQueue = new SharedQueue(9, false);
    public static final StorageLock lock = new StorageLock();
    /** The helper as the splash reaches it. */
    public static final AdStorageHelper INSTANCE = new AdStorageHelper() {};

    /** Lets go of the database handle; the next getDatabase takes it again. */
    public void release() {
        database = null;
    }

    /**
     * Expects Base64 of a 12-byte IV followed by the GCM ciphertext with its 128-bit tag. For
     * example, 40 decoded bytes give a 12-byte IV and 28 bytes whose last 16 are the tag, leaving
     * 12 bytes of plaintext. Input that decodes to fewer than 12 bytes makes the cipher array size
     * negative and throws. A wrong key or altered data fails the tag check in doFinal with an
     * AEADBadTagException, which is a BadPaddingException.
     */
    public static String decrypt(String encryptText)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] cipherMessage = Base64.decode(encryptText, Base64.NO_WRAP);
        // Extract IV.
        byte[] iv = new byte[12];
        byte[] cipher = new byte[cipherMessage.length - 12];
        System.arraycopy(cipherMessage, 0, iv, 0, 12);
        System.arraycopy(cipherMessage, iv.length, cipher, 0, cipher.length);

        // Decrypt with AES-GCM.
        Cipher cipherDecrypt = Cipher.getInstance("AES/GCM/NoPadding");
        // The key is the UTF-8 bytes of the constant, and AES accepts only 16, 24 or 32 bytes, so
        // any other length makes init throw InvalidKeyException.
        SecretKeySpec secretKey = new SecretKeySpec(CRYPTO_KEY.getBytes(StandardCharsets.UTF_8), "AES");
        GCMParameterSpec parameterSpec = new GCMParameterSpec(128, iv);
        cipherDecrypt.init(Cipher.DECRYPT_MODE, secretKey, parameterSpec);
        // The plaintext bytes are turned into text with the platform default charset.
        return new String(cipherDecrypt.doFinal(cipher));
    }

    /**
     * Marks the ad as not an effective show (flag 0) and queues one report. Ads with source 4 get
     * report type 4, and every other source gets type 3.
     */
    public static void reportInvalidExposure(final AdsDTO onlineSameInfo) {
        onlineSameInfo.setIsEffectiveShow(0);
        AdSdkLogger.getInstance().log(Log.DEBUG, "ssp_measure", "invalid exposure --> to server info = " + onlineSameInfo);
        if (onlineSameInfo.getSource() == 4) {
            QueryAdsLoader.INSTANCE.submit(new ExposureReportTask(onlineSameInfo, 4));
        } else {
            QueryAdsLoader.INSTANCE.submit(new ExposureReportTask(onlineSameInfo, 3));
        }
    }

    /**
     * Same routing as reportInvalidExposure, but the flag is set to 1; only the flag and the log
     * text differ.
     */
    public static void reportValidExposure(final AdsDTO onlineSameInfo) {
        onlineSameInfo.setIsEffectiveShow(1);
        AdSdkLogger.getInstance().log(Log.DEBUG, "ssp_measure", "valid exposure --> to server info = " + onlineSameInfo);
        if (onlineSameInfo.getSource() == 4) {
            QueryAdsLoader.INSTANCE.submit(new ExposureReportTask(onlineSameInfo, 4));
        } else {
            QueryAdsLoader.INSTANCE.submit(new ExposureReportTask(onlineSameInfo, 3));
        }
    }

    /**
     * Fast path without the lock: an existing handle that is still open is returned as is.
     * Otherwise a writable database is opened under the class lock and stored in the shared field.
     */
    public static SQLiteDatabase getDatabase() {
        if (AdStorageHelper.database != null && (AdStorageHelper.database == null || AdStorageHelper.database.isOpen())) {
            return AdStorageHelper.database;
        }

        try {
            synchronized (AdStorageHelper.class) {
                final int openMode = AdDatabaseHelper.openMode;
                AdStorageHelper.database = DatabaseHolder.dbHelper.getWritableDatabase();
            }
        } catch (final Throwable t) {
            // Any Throwable is only logged. The method then returns whatever the field holds,
            // which can be null, so callers must handle a null result.
            AdSdkLogger.getInstance().error("BaseOperationDbManager", "openDB ex " + Log.getStackTraceString(t));
        }

        return AdStorageHelper.database;
    }
}
