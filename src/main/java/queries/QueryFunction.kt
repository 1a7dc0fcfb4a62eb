/*
 * Casts its input to SQLiteDatabase and returns one TransportTarget per distinct transport_name in
 * the events table.
 */
package queries

import android.database.sqlite.SQLiteDatabase
import sql.SqlFunction
import transport.TransportTarget

/** A query on the event store; kind 7: the backends that have events waiting. */
class QueryFunction(private val kind: Int) : SqlFunction {
    override fun apply(db: Any?): Any? {
        val targets = ArrayList<TransportTarget>()
        (db as SQLiteDatabase).rawQuery("SELECT DISTINCT transport_name FROM events", emptyArray()).use {
            while (it.moveToNext()) targets.add(TransportTarget(it.getString(0)))
        }
        return targets
    }
}
