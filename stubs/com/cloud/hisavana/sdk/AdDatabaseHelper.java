// Stand-in for the Hisavana SDK's database helper (not served): opens hisavana.db with the tables the SDK's SQL names.
package com.cloud.hisavana.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AdDatabaseHelper extends SQLiteOpenHelper {
    public static int openMode;

    public AdDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int mode) {
        super(context, name, factory, version);
        openMode = mode;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS attr_impression (_id INTEGER PRIMARY KEY AUTOINCREMENT, pkg TEXT,"
                + " ad_creative_id TEXT, imp_ts INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS attr_click (_id INTEGER PRIMARY KEY AUTOINCREMENT, ac_type INTEGER,"
                + " pkg TEXT, dl_type INTEGER, codeSeatId TEXT, click_ts INTEGER, ad_creative_id TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS default_ad (ad_creative_id TEXT, codeSeatId TEXT, ad_type INTEGER,"
                + " price REAL, ad_request_ver INTEGER, start_date TEXT, end_date TEXT, display_max_times INTEGER,"
                + " file_path TEXT, default_country_white TEXT, default_country_black TEXT, default_brand_white TEXT,"
                + " default_brand_black TEXT, ad_bean TEXT, displayed_times INTEGER DEFAULT 0, displayed_date TEXT,"
                + " PRIMARY KEY (ad_creative_id, codeSeatId))");
        db.execSQL("CREATE TABLE IF NOT EXISTS retry_tracking_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT,"
                + " tracking_data TEXT, create_time INTEGER, retry_times INTEGER, md5 TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS adList (_id INTEGER PRIMARY KEY AUTOINCREMENT, codeSeatId TEXT,"
                + " is_offline_ad INTEGER, ad_request_ver INTEGER, ad_bean TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cloud_config (_id INTEGER PRIMARY KEY, CloudConfig TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[] {"attr_impression", "attr_click", "default_ad", "retry_tracking_table", "adList", "cloud_config"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
