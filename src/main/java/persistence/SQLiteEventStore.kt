/*
 * Extends SqliteEventStore with three helpers: access to the opened database, a drop record that
 * takes a Long count, and a builder for SQL id lists.
 */
package persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import eventstore.SqliteEventStore
import metrics.DropReason

/** The event store of [SqliteEventStore] under the name the upload code uses. */
open class SQLiteEventStore(context: Context, name: String?, clock: Clock, config: Config) :
    SqliteEventStore(context, name, clock, config) {

    fun getDb(): SQLiteDatabase = openDatabase()

    /**
     * The toInt() call keeps only the low 32 bits, so a count above Int.MAX_VALUE wraps around.
     */
    fun recordLogEventDropped(count: Long, reason: DropReason, logSource: String) =
        recordDroppedEvents(count.toInt(), reason, logSource)

    /**
     * Each element is cast to Number, so any other type throws ClassCastException; an empty
     * iterable gives "()".
     */
    companion object {
        /** The event ids as an SQL list, "(1, 2, 3)". */
        @JvmStatic
        fun toIdList(events: Iterable<*>): String = events.joinToString(", ", "(", ")") { (it as Number).toLong().toString() }
    }
}
