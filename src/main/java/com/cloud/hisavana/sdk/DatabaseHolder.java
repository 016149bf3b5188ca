/*
 * Creates one shared database helper for hisavana.db at class load; getDatabase returns the
 * database obtained from AdStorageHelper.
 */
package com.cloud.hisavana.sdk;

public abstract class DatabaseHolder {
    public static final AdDatabaseHelper dbHelper = new AdDatabaseHelper(com.google.firebase.b_2.t(),
            "hisavana.db", null, 3140, 0);

    public static android.database.sqlite.SQLiteDatabase getDatabase() {
        return AdStorageHelper.getDatabase();
    }
}
