/*
 * Deletes stored default ads whose request version is below a given version. It runs one DELETE on
 * the default_ad table, and only when a database is available.
 */
package com.cloud.hisavana.sdk;

import android.database.sqlite.SQLiteDatabase;

/**
 * 删除旧版本广告
 */
public final class DeleteOldAdRunnable implements Runnable {

    public final int adVersion;

    public DeleteOldAdRunnable(int adVersion) {
        this.adVersion = adVersion;
    }

    @Override
    public final void run() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("DELETE FROM default_ad WHERE ");
            // For example, adVersion 4 deletes rows saved with version 3 and keeps rows saved with
            // version 4.
            sb.append(" ad_request_ver < " + adVersion);
            String sql = sb.toString();
            SQLiteDatabase database = AdStorageHelper.getDatabase();
            if (database != null) {
                database.execSQL(sql);
            }
        } catch (Exception unused) {
            AdSdkLogger.getInstance().d(5, "DefaultDBManager", "delete old data by ad version failed ");
        }
    }

}
