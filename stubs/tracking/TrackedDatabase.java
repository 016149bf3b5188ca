// Stand-in for a Room internal (not served under this name): the invalidation tracker of a database and its observers.
package tracking;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import collection.IterableMap;

import java.util.concurrent.atomic.AtomicBoolean;

public class TrackedDatabase {
    public final LocalDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public final IterableMap<Object, ObserverEntry> observers = new IterableMap<>();
    public SQLiteStatement cleanupStatement;

    public TrackedDatabase(LocalDatabase database) {
        this.database = database;
    }

    /** Creates the modification log on first use; false while the database is closed. */
    public synchronized boolean ensureInitialized() {
        SQLiteDatabase db = database.openHelper.getWritableDatabase().delegate;
        if (!db.isOpen()) {
            return false;
        }
        if (cleanupStatement == null) {
            // Room also sets temp_store to MEMORY and recursive_triggers on; this stub doesn't.
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        }
        return true;
    }
}
