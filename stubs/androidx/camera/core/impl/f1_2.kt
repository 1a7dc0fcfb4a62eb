// Stands in for a camera library callback class of several roles; kind 11 maps dropped-event rows into a MetricsSnapshot, kind 5 stores a scheduled event.
package androidx.camera.core.impl

import android.database.Cursor
import app.plugin.LastUploadReader
import eventstore.SqliteEventStore
import holders.SharedState
import metrics.DropReason
import metrics.MetricsSnapshot
import scheduling.Backend
import sql.SqlFunction

class f1_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : SqlFunction, Runnable {

    /** Groups the (log_source, reason, events_dropped_count) rows by source into c's builder. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any?): Any? {
        val store = a as SqliteEventStore
        val map = b as HashMap<Any?, Any?>
        val builder = c as SharedState
        val cursor = obj as Cursor
        while (cursor.moveToNext()) {
            val drops = map.getOrPut(cursor.getString(0)) { ArrayList<Pair<DropReason, Long>>() } as ArrayList<Pair<DropReason, Long>>
            drops.add(Pair(DropReason.of(cursor.getInt(1)), cursor.getLong(2)))
        }
        for (entry in map) (builder.second as ArrayList<Any?>).add(Pair(entry.key, entry.value))
        builder.first = LastUploadReader(store.clock.now()).apply(store.openDatabase())
        return MetricsSnapshot(builder.first, builder.second as List<*>, builder.fourth as String)
    }

    /** Kind 5: stores event b with the payload c its backend prepared, in scheduler a's store. */
    override fun run() {
        (a as Backend).stored.add(Pair(b, c))
    }
}
