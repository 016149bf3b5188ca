// Stand-in for Firestore's SQLite persistence (not served): queries with bound arguments.
package app.delivery

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import java.util.function.Consumer

class LocalDatabase(@JvmField val db: SQLiteDatabase) {
    fun query(sql: String): Query = Query(db, sql)

    fun execute(sql: String, vararg args: Any?) = db.execSQL(sql, arrayOf(*args))

    class Query(private val db: SQLiteDatabase, private val sql: String) {
        private var args: Array<out Any?> = emptyArray()

        fun u(vararg args: Any?): Query {
            this.args = args
            return this
        }

        fun t0(): Cursor = db.rawQueryWithFactory({ _, driver, table, query ->
            args.forEachIndexed { i, arg ->
                when (arg) {
                    // Doubles and any other type are bound as text in this stub, whereas Firestore
                    // binds doubles as doubles and fails on an unknown argument type.
                    null -> query.bindNull(i + 1)
                    is Int, is Long -> query.bindLong(i + 1, (arg as Number).toLong())
                    is ByteArray -> query.bindBlob(i + 1, arg)
                    else -> query.bindString(i + 1, arg.toString())
                }
            }
            SQLiteCursor(driver, table, query)
        }, sql, null, "")

        /** Hands each row to the consumer; returns the row count. */
        fun B(consumer: Consumer<Cursor>): Int {
            var rows = 0
            t0().use { cursor ->
                while (cursor.moveToNext()) {
                    consumer.accept(cursor)
                    rows++
                }
            }
            return rows
        }
    }
}
