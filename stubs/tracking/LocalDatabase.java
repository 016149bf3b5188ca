// Stand-in for a Room internal (not served under this name): the database, its open helper and its close lock.
package tracking;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import query.SimpleQuery;
import sqlite.SupportDatabase;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LocalDatabase {
    public static final class OpenHelper {
        public final SupportDatabase database;

        public OpenHelper(SQLiteDatabase database) {
            this.database = new SupportDatabase(database);
        }

        public SupportDatabase getWritableDatabase() {
            return database;
        }
    }

    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final OpenHelper openHelper;
    public final boolean writeAheadLoggingEnabled;

    public LocalDatabase(SQLiteDatabase database) {
        openHelper = new OpenHelper(database);
        writeAheadLoggingEnabled = database.isWriteAheadLoggingEnabled();
    }

    /**
     * Runs only the SQL text with no bound arguments, unlike Room, which binds the query's
     * arguments.
     */
    public Cursor query(SimpleQuery query) {
        return openHelper.getWritableDatabase().delegate.rawQuery(query.sql, null);
    }
}
