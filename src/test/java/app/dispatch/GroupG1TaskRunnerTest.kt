package app.dispatch

import android.content.*
import android.database.MatrixCursor
import android.hardware.camera2.CameraManager
import android.media.*
import android.net.Uri
import android.os.*
import androidx.camera.core.impl.j_2
import androidx.lifecycle.*
import app.audio.AudioCallback
import app.camera.CameraController
import app.cameraimpl.*
import app.cameraimpl.session.CameraSessionHolder
import app.emoji.FontMetadataLoader
import app.events.ListenerTag
import app.futures.CompleterFuture
import app.imaging.*
import app.imaging.capture.CaptureJob
import app.imaging.requests.CompletableRequest
import app.imaging.tasks.PendingTask
import app.listeners.ListenerKey
import app.support.*
import app.sync.CountdownGate
import app.ui.*
import com.google.android.gms.internal.mlkit_vision_face_bundled.p9_2
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadInitializer
import futures.PendingResult
import id.SerialExecutor
import io.appmetrica.analytics.impl.*
import io.flutter.plugin.platform.w_2
import io.flutter.plugins.camera.*
import java.nio.ByteBuffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class GroupG1TaskRunnerTest {
    private fun run(payload: Any, kind: Int) = TaskRunner(payload, kind).run()
    private fun source(state: AudioSourceState) = AudioSource(Runnable::run).also { it.state = state }

    @Test
    fun audioKinds() {
        val source = source(AudioSourceState.CONFIGURED)
        run(AudioCallback(source), 2)
        assertTrue(source.sendingRequested && !source.sending)
        source.state = AudioSourceState.STARTED
        run(AudioCallback(source), 2)
        assertTrue(source.sending)
        run(source, 0)
        assertFalse(source.sending || source.state != AudioSourceState.CONFIGURED)
        val released = source(AudioSourceState.RELEASED).also { run(it, 0) }
        assertEquals(AudioSourceState.RELEASED, released.state)
        TaskRunner(Notifier(), true).run()
    }

    @Test
    fun audioSourceTaskStartsOnlyFromConfiguredThenSilences() {
        val source = source(AudioSourceState.CONFIGURED).apply { pendingError.set(Exception()); sendingRequested = true }
        AudioSourceTask(source, true, 0).run()
        assertTrue(source.state == AudioSourceState.STARTED && source.sending && source.reportedSilence!!)
        assertNull(source.pendingError.get())
        AudioSourceTask(source, false, 0).run()
        assertTrue(source.silenced)
        AudioSourceTask(source, false, 1).run()
        assertFalse(source.silenced || source.reportedSilence!!)
        val configured = source(AudioSourceState.CONFIGURED).also { AudioSourceTask(it, true, 1).run() }
        assertTrue(configured.silenced && configured.reportedSilence == null)
        for (kind in 0..1) {
            assertThrows(AssertionError::class.java) { AudioSourceTask(source(AudioSourceState.RELEASED), true, kind).run() }
        }
    }

    @Test
    fun callbackCannotChangeWhileStarted() {
        val session = AudioSessionHolder().apply { state = AudioSourceState.STARTED }
        assertThrows(AssertionError::class.java) { DispatchTask(session, null, null, 0).run() }
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024)
        val stream = AudioStream(record).apply { started.set(true) }
        assertThrows(IllegalStateException::class.java) { DispatchTask(AudioStreamHolder(stream), null, null, 1).run() }
        assertNull(stream.callbackImpl)
    }

    @Test
    fun cameraKinds() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)!!
        Shadow.extract<ShadowCameraManager>(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val camera = CameraInstance(manager, "0", null)
        run(CameraOpenCallback(camera), 3)
        ShadowLooper.idleMainLooper()
        run(CameraOpenCallback(camera), 3)
        run(CameraSessionHolder(camera), 4)
        assertEquals(CameraState.OPENED, camera.state)
        assertEquals(1, camera.sessionResets)
        val controller = CameraController().apply { isProcessing = true }
        run(controller, 7)
        assertFalse(controller.isProcessing)
    }

    @Test
    fun futuresAndQueues() {
        val future = CompleterFuture().also { run(it, 5) }
        val result = PendingResult()
        val request = CompletableRequest(result)
        run(request, 9)
        run(request, 9)
        assertTrue(future.isCancelled && result.isDone && request.completer == null)
        val log = ArrayList<String>()
        val analyzer = AnalyzerBuffer { log += "analyzed" }
        analyzer.cachedImage = AutoCloseable { log += "closed" }
        run(analyzer, 11)
        run(analyzer, 11)
        run(ImageNode().apply { pending.add(Runnable { log += "next" }) }, 12)
        val handle = InvalidationHandle { log += "invalidate" }
        run(handle, 15)
        run(handle, 15)
        run(DeferredRunner().apply { queue.add(Runnable { log += "flush" }) }, 16)
        run(Runnable { log += "urgent" }, 20)
        assertEquals(listOf("analyzed", "closed", "next", "invalidate", "flush", "urgent"), log)
        val task = PendingTask().also { run(it, 13) }
        assertTrue(task.completed)
    }

    @Test
    fun lifecycleListenersAndTracker() {
        val owner = ProcessLifecycleOwner().apply { c = false; d = false }
        run(owner, 6)
        assertEquals(listOf(n_2.ON_PAUSE, n_2.ON_STOP), owner.f.events)
        assertTrue(owner.d)
        val init = BackgroundDownloadInitializer().also { run(it, 8) }
        val job = CaptureJob()
        run(CaptureNodeHolder(j_2().apply { b = job }), 17)
        val messaging = FirebaseMessaging()
        TaskRunner(java.util.AbstractMap.SimpleEntry(ListenerKey(messaging.f), 0), ListenerTag()).run()
        assertTrue(init.initialized && job.tracker.started && messaging.syncStarted)
    }

    @Test
    fun gateCountsDownAndBelowZeroFails() {
        val gate = CountdownGate(2)
        run(gate, 19)
        assertFalse(gate.isCompleted)
        run(gate, 19)
        run(gate, 19)
        assertTrue(gate.isCompleted && gate.pendingCount == 0L && gate.failure == null)
        val below = CountdownGate(0).also { run(it, 19) }
        assertTrue(below.failure is IllegalStateException && !below.isCompleted)
    }

    @Test
    fun serialExecutorDrainsAndStaleWorkerLeaves() {
        val posted = ArrayList<Runnable>()
        val serial = SerialExecutor { posted += it }
        val ran = ArrayList<Int>()
        serial.execute { ran += 1; throw IllegalStateException() }
        serial.execute { ran += 2 }
        serial.running.set(true)
        posted[0].run()
        assertTrue(ran.isEmpty())
        serial.running.set(false)
        assertThrows(IllegalStateException::class.java) { posted[1].run() }
        posted[2].run()
        assertEquals(listOf(1, 2), ran)
        assertFalse(serial.running.get())
    }

    @Test
    fun pluginKinds() {
        val e = e_2().also { run(it, 22) }
        val e2 = e2_2().also { run(it, 23) }
        val core = i1_2()
        run(arrayOf<Any?>(core, "event"), 25)
        assertEquals(listOf("event"), core.events)
        run(core, 24)
        val n0 = n0_2().also { run(it, 26) }
        val views = w_2().also { run(it, 27) }
        assertEquals(listOf(1, 1, 1, 1, 0), listOf(e.runs, e2.runs, core.flushes, n0.updates, core.events.size))
        assertFalse(views.overlaysShown)
        val replies = ArrayList<Any?>()
        run(a0_2(arrayListOf("x"), replies::add), 28)
        run(z_2(arrayListOf(), replies::add), 29)
        assertEquals(listOf(listOf(null, "x"), listOf(null)), replies)
    }

    @Test
    fun loadMetadataReportsTheFontOrTheFailure() {
        Robolectric.setupContentProvider(FontProvider::class.java, "fonts.test")
        val loader = FontMetadataLoader(RuntimeEnvironment.getApplication(), "fonts.test", "emoji")
        val got = ArrayList<Any?>()
        val recorder = object : p9_2() {
            override fun a(error: Throwable) { got += error }
            override fun b(metadata: Any?) { got += metadata }
        }
        loader.callback = recorder
        run(loader, 14)
        val metadata = (got.single() as EmojiMetadata).metadata
        assertEquals("DATA", String(ByteArray(4).also { metadata.get(it) }))
        run(loader, 14)
        FontProvider.code = 1
        loader.callback = recorder
        run(loader, 14)
        assertEquals("fetchFonts result is not OK. (1)", (got[1] as RuntimeException).message)
        assertNull(loader.callback)
    }

    class FontProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_id", "result_code")).apply { addRow(arrayOf(1L, code)) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // An OpenType file with one 'meta' table whose 'Emji' data is "DATA".
            val font = ByteBuffer.allocate(60).putInt(0x10000).putShort(1).putShort(0).putInt(0)
                .put("meta".toByteArray()).putInt(0).putInt(28).putInt(32)
                .putInt(1).putInt(0).putInt(0).putInt(1).put("Emji".toByteArray()).putInt(28).putInt(4)
                .put("DATA".toByteArray())
            val file = java.io.File.createTempFile("font", ".ttf").apply { writeBytes(font.array()) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            var code = 0
        }
    }
}
