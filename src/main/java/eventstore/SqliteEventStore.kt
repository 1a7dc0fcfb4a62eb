/*
 * A SQLiteOpenHelper at schema version 1. The first open creates the three tables and stamps the
 * metrics state with the clock's time. Dropped-event counts accumulate per log source and reason,
 * and queryContexts runs caller code inside a transaction that commits only when that code returns
 * normally.
 */
package eventstore

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import metrics.DropReason
import sql.SqlFunction

/** The events waiting for upload and the client metrics, in one SQLite database. */
open class SqliteEventStore(context: Context, name: String?, @JvmField val clock: Clock, @JvmField val config: Config) :
    SQLiteOpenHelper(context, name, null, 1) {

    fun interface Clock {
        fun now(): Long
    }

    class Config(@JvmField val maxEventAgeMs: Long)

    override fun onCreate(db: SQLiteDatabase) {
        for (statement in SCHEMA) db.execSQL(statement)
        /**
         * Inserts the table's one row, with the creation time as last_metrics_upload_ms.
         */
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf(clock.now()))
    }

    /**
     * At schema version 1 there is no older version to upgrade from, so SQLiteOpenHelper never
     * calls this.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun openDatabase(): SQLiteDatabase = writableDatabase

    /** Adds [count] to the events dropped from [logSource] for [reason]. */
    fun recordDroppedEvents(count: Int, reason: DropReason, logSource: String) {
        val db = openDatabase()
        // Makes sure the (log_source, reason) row exists with a count of zero; OR IGNORE skips the
        // insert when that primary key is already present.
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", arrayOf(logSource, reason.number))
        // Adds count to the existing total, so repeated calls accumulate: calls with 3 and then 4
        // leave 7. The two statements do not run inside a transaction of their own.
        db.execSQL(
            "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
            arrayOf(count, logSource, reason.number)
        )
    }

    /** Runs [query] on the database in one transaction. */
    fun queryContexts(query: SqlFunction): Any? {
        val db = openDatabase()
        db.beginTransaction()
        try {
            // If query throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // work back.
            val result = query.apply(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        private val SCHEMA = arrayOf(
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)",
            "CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL," +
                " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))",
            "CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)",
        )

        /** Applies [function] to [cursor] and closes it. */
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, function: SqlFunction): Any? = cursor.use { function.apply(it) }
    }
}
