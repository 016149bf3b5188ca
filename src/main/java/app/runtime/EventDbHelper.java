/*
 * Creates the event store's SQLite database at schema version 1 with two tables. One table holds a
 * config text per app id, and the other holds auto-numbered events with an app id, a name, data
 * and a time stamp; the table names come from k.a.
 */
package app.runtime;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import athena.k;

/** The event store's database: the app id configs and the stored events. */
public class EventDbHelper extends SQLiteOpenHelper {
    public static final String NAME = "athena.db";
    public final File databaseFile;

    public EventDbHelper(Context context) {
        super(context, NAME, null, 1);
        // The path comes from the same NAME the helper opens, so it points at this database's
        // file.
        databaseFile = context.getDatabasePath(NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + k.a.APPID_CONFIG + " (app_id INTEGER PRIMARY KEY, config TEXT)");
        db.execSQL("CREATE TABLE " + k.a.EVENTS
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, app_id INTEGER, name TEXT, data TEXT, ts INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
