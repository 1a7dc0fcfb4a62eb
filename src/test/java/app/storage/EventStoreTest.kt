/*
 * Checks SqliteEventStore through CallbackDispatcher numbers, covering cleanup of old events with
 * drop counts, metrics snapshots, clearing metrics after an upload, and scheduling upload jobs.
 * The store reads the clock from the mutable now field through a lambda, so the test moves time by
 * assigning it. The steps share one database and depend on their order.
 */
package app.storage

import android.app.job.JobScheduler
import android.content.ComponentName
import app.storage.CallbackDispatcher
import eventstore.SqliteEventStore
import holders.SharedState
import metrics.DropReason.MESSAGE_TOO_OLD
import metrics.MetricsSnapshot
import metrics.UploadMetrics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scheduling.UploadScheduler
import uploads.Uploader

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private var now = 10_000L
    /**
     * Config(3_000) sets the age limit. With now at 10_000, any timestamp below 7_000 counts as
     * old.
     */
    private val store = SqliteEventStore(context, "events.db", { now }, SqliteEventStore.Config(3_000))

    /**
     * Writes rows with raw SQL, so only the transport name and timestamp are set.
     */
    private fun addEvent(transport: String, timestampMs: Long) =
        store.openDatabase().execSQL("INSERT INTO events (transport_name, timestamp_ms) VALUES (?, ?)", arrayOf<Any>(transport, timestampMs))

    private fun snapshot() = CallbackDispatcher(store, 3).execute() as MetricsSnapshot

    @Test
    fun oldEventsCountedThenMetricsClearedAndContextsScheduled() {
        addEvent("a", 5_000); addEvent("a", 6_999); addEvent("b", 2_000); addEvent("b", 7_000)
        // 5_000, 6_999 and 2_000 are older than 7_000 and removed. 7_000 stays, giving 3.
        assertEquals(3, CallbackDispatcher(store, 4).execute())
        // Nothing older than the cutoff is left.
        assertEquals(0, CallbackDispatcher(store, 4).execute())
        now = 12_000
        var metrics = snapshot()
        // Drops are grouped per transport: two for a and one for b, all MESSAGE_TOO_OLD.
        assertEquals(setOf("a" to listOf(MESSAGE_TOO_OLD to 2L), "b" to listOf(MESSAGE_TOO_OLD to 1L)), metrics.sources.toSet())
        // The window runs from the clock value of 10_000 to the snapshot time of 12_000.
        assertEquals(listOf(10_000L, 12_000L), (metrics.window as UploadMetrics).let { listOf(it.startMs, it.endMs) })

        now = 20_000
        // The upload clears the drop counts and restarts the window at the current time, 20_000.
        assertEquals(null, CallbackDispatcher(Uploader(store), 5).execute())
        metrics = snapshot()
        assertEquals(emptyList<Any>(), metrics.sources)
        assertEquals(20_000L, (metrics.window as UploadMetrics).startMs)

        val state = SharedState()
        state.second = store
        state.third = UploadScheduler(context, ComponentName(context, "uploads.UploadService"))
        CallbackDispatcher(state, 0).execute()
        // Only b still has an event, so exactly one job is pending, for backend b as attempt 1.
        val job = context.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals("b", job.extras.getString("backendName"))
        assertEquals(1, job.extras.getInt("attemptNumber"))
    }
}
