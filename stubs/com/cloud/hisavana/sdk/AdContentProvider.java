// Stand-in for the Hisavana SDK's content provider (not served): the offline ads (adList) and the cloud config (CloudConfig) in hisavana.db.
package com.cloud.hisavana.sdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public final class AdContentProvider extends ContentProvider {
    public static Uri adListUri() {
        return Uri.parse("content://" + com.google.firebase.b_2.t().getPackageName() + ".hisavana/adList");
    }

    public static Uri configUri() {
        return Uri.parse("content://" + com.google.firebase.b_2.t().getPackageName() + ".hisavana/cloud_config");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static String table(Uri uri) {
        return uri.getLastPathSegment();
    }

    private static boolean isStatement(String selection, String verb) {
        return selection != null && selection.trim().toUpperCase(Locale.ROOT).startsWith(verb);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        SQLiteDatabase db = AdStorageHelper.getDatabase();
        if (isStatement(selection, "SELECT")) {
            return db.rawQuery(selection, args);
        }
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = AdStorageHelper.getDatabase();
        if ("cloud_config".equals(table(uri))) {
            ContentValues row = new ContentValues(values);
            row.put("_id", 1);
            boolean stored = db.insertWithOnConflict("cloud_config", null, row, SQLiteDatabase.CONFLICT_REPLACE) >= 0;
            return Uri.withAppendedPath(uri, String.valueOf(stored));
        }
        long id = db.insert(table(uri), null, values);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        SQLiteDatabase db = AdStorageHelper.getDatabase();
        if (selection == null && args != null && args.length > 0) {
            String marks = TextUtils.join(",", Collections.nCopies(args.length, "?"));
            return db.delete(table(uri), "_id IN (" + marks + ")", args);
        }
        if (isStatement(selection, "DELETE")) {
            db.execSQL(selection, args == null ? new Object[0] : Arrays.copyOf(args, args.length, Object[].class));
            return -1;
        }
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        if ("cloud_config".equals(table(uri))) {
            return insert(uri, values).toString().endsWith("true") ? 1 : 0;
        }
        return AdStorageHelper.getDatabase().update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
