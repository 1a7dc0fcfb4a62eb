/*
 * Tests two plugin helpers, LastUploadReader and ComponentFactory. LastUploadReader reads the last
 * metrics upload time from a database into UploadMetrics, and also readies a player for the
 * current playback session. ComponentFactory takes an integer kind that picks which extractor,
 * executor, transport factory or transform it yields. Each test builds a fresh factory or reader
 * per kind and checks the type or identity of what comes back.
 */
package app

import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import app.collect.ImmutableSeq
import app.core.ComponentFactory
import app.container.ContainerExtractor
import app.executor.InlineExecutor
import app.fallback.FallbackExtractor
import app.format.FormatWrapper
import app.packet.PacketExtractor
import app.plugin.LastUploadReader
import app.stream.StreamSession
import app.stream.TrackGroup
import app.stream.TrackGroupList
import app.transport.FrameSyncExtractor
import app.transport.HeaderScanExtractor
import app.transport.PacketStreamExtractor
import app.transport.SyncWordExtractor
import app.transport.TransportStreamExtractor
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import holder.HostWrapper
import metrics.UploadMetrics
import notify.Notifier
import java.util.concurrent.ScheduledExecutorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playback.Controller
import playback.Player
import playback.Session

@RunWith(RobolectricTestRunner::class)
class PluginTest {
    @Test
    fun lastUploadReaderReadsUploadTime() {
        // A null path gives an in-memory database, enough for the single-row table the reader
        // queries.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT)")
        db.execSQL("INSERT INTO global_log_event_state VALUES (1234)")
        // The column value becomes startMs and the constructor argument becomes endMs: 1234 and
        // 5000.
        val metrics = LastUploadReader(5000).apply(db) as UploadMetrics
        assertEquals(1234, metrics.startMs)
        assertEquals(5000, metrics.endMs)
    }

    @Test
    fun lastUploadReaderReadiesOnlyCurrentSession() {
        val notifier = Notifier(Handler(Looper.getMainLooper()))
        val ready = ArrayList<Long>()
        notifier.listeners.add { ready.add(it) }
        val player = Player(notifier)
        val controller = Controller().apply { host = HostWrapper(player) }
        val stale = Session(controller)
        controller.current = Session(controller)
        // A session that is no longer controller.current is ignored, leaving the player not ready.
        LastUploadReader(77).invoke(stale)
        assertFalse(player.isReady)
        LastUploadReader(77).invoke(controller.current)
        // The notifier posts through a main-looper Handler, so the listener sees 77 only after the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isReady)
        assertEquals(listOf(77L), ready)
    }

    @Test
    fun componentFactoryPicksExtractorsPerKind() {
        // Each kind listed here maps to exactly one extractor class.
        val expected = mapOf(6 to PacketExtractor::class, 8 to SyncWordExtractor::class, 9 to FrameSyncExtractor::class,
            10 to HeaderScanExtractor::class, 11 to PacketStreamExtractor::class, 12 to TransportStreamExtractor::class,
            2 to ContainerExtractor::class, 3 to FallbackExtractor::class)
        for ((kind, type) in expected) {
            // Built anew per kind; the list must hold a single instance of the expected class.
            val created = ComponentFactory(kind).createComponents()
            assertEquals(1, created.size)
            assertEquals(type, created[0]::class)
        }
    }

    @Test
    fun componentFactoryProvidesExecutorsAndTransport() {
        for (kind in 24..26) {
            assertTrue(ComponentFactory(kind).provide(object : app.components.DependencyContainer {}) is ScheduledExecutorService)
        }
        // Separate factories of kind 24 hand back the same executor, so it is shared rather than
        // created per call.
        assertSame(ComponentFactory(24).provide(object : app.components.DependencyContainer {}), ComponentFactory(24).provide(object : app.components.DependencyContainer {}))
        // Kind 27 yields the InlineExecutor object itself.
        assertSame(InlineExecutor, ComponentFactory(27).provide(object : app.components.DependencyContainer {}))
        val container = object : app.components.DependencyContainer {}
        // Kind 0 wraps the very container it is given in a TransportFactory.
        assertSame(container, (ComponentFactory(0).provide(container) as TransportRegistrar.TransportFactory).container)
        val components = listOf("c")
        // getComponents returns the registrar's own list instance.
        assertSame(components, ComponentFactory(0).getComponents(ComponentRegistrar { components }))
    }

    @Test
    fun componentFactoryAppliesToFormatsAndPreparedSessions() {
        // Kind 1 turns a FormatWrapper into a one-element list of its value.
        assertEquals(listOf("f"), ComponentFactory(1).apply(FormatWrapper("f")))
        val session = StreamSession()
        // A session not yet prepared makes apply throw IllegalStateException.
        assertTrue(runCatching { ComponentFactory(0).apply(session) }.exceptionOrNull() is IllegalStateException)
        session.tracks = TrackGroupList(listOf(TrackGroup(2), TrackGroup(1)))
        session.prepared = true
        // Track group types come back in list order, 2 then 1.
        val types = ComponentFactory(0).apply(session) as ImmutableSeq<*>
        assertEquals(listOf(2, 1), types)
        // The returned sequence rejects add with UnsupportedOperationException.
        assertTrue(runCatching { (types as MutableList<Any?>).add(3) }.exceptionOrNull() is UnsupportedOperationException)
    }
}
