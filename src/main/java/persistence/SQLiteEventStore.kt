package persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import metrics.DropReason

/** Events waiting for upload and the counts of dropped ones, in one SQLite database. */
open class SQLiteEventStore(context: Context, name: String?) {
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))")
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)")
            db.execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf(System.currentTimeMillis()))
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun getDb(): SQLiteDatabase = helper.writableDatabase

    /** Adds [count] to the events dropped from [logSource] for [reason]. */
    fun recordLogEventDropped(count: Long, reason: DropReason, logSource: String) {
        getDb().execSQL(
            "INSERT INTO log_event_dropped VALUES (?, ?, ?) ON CONFLICT (log_source, reason) " +
                "DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
            arrayOf(logSource, reason.number, count),
        )
    }

    companion object {
        /** The event ids as an SQL list, "(1, 2, 3)". */
        @JvmStatic
        fun toIdList(events: Iterable<*>): String = events.joinToString(", ", "(", ")") { (it as Number).toLong().toString() }
    }
}
