/*
 * Runs the event store's table operations through a SQLiteOpenHelper: replacing an app id's
 * config, deleting event rows by id, reading every app id config in app id order, and changing or
 * dropping one app id's row. Each method fetches the database from helper at call time, so helper
 * must be set before any call. A null helper raises a NullPointerException, which insert, query
 * and update rethrow as e_2.
 */
package app.runtime;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.transsion.athena.data.AppIdData;
import com.transsion.ga.e_2;

import java.util.List;

import config.AppIdConfig;
import db.DeleteListener;

/** The event store's table access; every database failure is thrown as e_2. */
public class SqliteStorage {
    public static SqliteStorage instance;
    public final int mode;
    public final boolean readOnly;
    public Context context;
    public SQLiteOpenHelper helper;

    public SqliteStorage(int mode, boolean readOnly) {
        this.mode = mode;
        this.readOnly = readOnly;
    }

    /** Stores (or replaces) the config of an app id. */
    public void insert(String table, AppIdData data) throws e_2 {
        try {
            ContentValues values = new ContentValues();
            values.put("app_id", data.appId);
            values.put("config", data.config);
            // app_id is the primary key, so with CONFLICT_REPLACE a second insert for the same app
            // id replaces the row instead of failing.
            helper.getWritableDatabase().insertWithOnConflict(table, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLException | NullPointerException e) {
            throw new e_2(e);
        }
    }

    /** Deletes the rows with the given ids and tells the listener how many went. */
    public void deleteRows(String table, List<Long> ids, DeleteListener listener) throws e_2 {
        int count = 0;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            for (Long id : ids) {
                // Each id is deleted by its own statement and count adds up the matched rows, so
                // ids [3, 3, 9] with only row 3 present give 1 + 0 + 0 = 1. A failure partway
                // through throws before the listener runs, and rows already deleted stay deleted.
                count += db.delete(table, "id = ?", new String[]{String.valueOf(id)});
            }
        } catch (SQLException e) {
            throw new e_2(e);
        }
        // The listener is optional; a null listener just skips the report.
        if (listener != null) {
            listener.onDeleted(count);
        }
    }

    /** Adds every stored app id config to out. */
    @SuppressWarnings("unchecked")
    public void query(String table, List<?> out) throws e_2 {
        // Try-with-resources closes the cursor even when a read throws. Rows come back sorted by
        // app_id, and columns 0 and 1 match the projection order.
        try (Cursor cursor = helper.getReadableDatabase().query(table, new String[]{"app_id", "config"},
                null, null, null, null, "app_id")) {
            while (cursor.moveToNext()) {
                ((List<Object>) out).add(new AppIdData(cursor.getInt(0), cursor.getString(1)));
            }
        } catch (SQLException | NullPointerException e) {
            throw new e_2(e);
        }
    }

    /** Sets the config of an app id, or removes the app id. */
    public void update(String table, AppIdConfig config, boolean remove) throws e_2 {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The id goes in as a selection argument, so it is bound rather than spliced into the
            // SQL.
            String[] appId = {String.valueOf(config.appId)};
            if (remove) {
                db.delete(table, "app_id = ?", appId);
            } else {
                ContentValues values = new ContentValues();
                values.put("config", config.config);
                // Only the config column changes, and an app id without a row is not created here.
                db.update(table, values, "app_id = ?", appId);
            }
        } catch (SQLException | NullPointerException e) {
            throw new e_2(e);
        }
    }
}
