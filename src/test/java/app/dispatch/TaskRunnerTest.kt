/*
 * Runs TaskRunner with a payload and a numeric kind against many targets and checks what each kind
 * leaves behind; the kind chooses what the runner does with the payload. Sources use Runnable::run
 * as their executor so work completes inline, and the main looper is idled only where the code
 * posts to it. FontProvider is a test content provider that serves a one-row result and a small
 * font file, so the font metadata loader can run end to end and be switched into failure by
 * changing its static code.
 */
package app.dispatch

import android.content.*
import android.database.MatrixCursor
import android.hardware.camera2.CameraManager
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
import concurrent.FutureCompleter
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
import io.flutter.plugins.camera.a0_2
import io.flutter.plugins.camera.z_2
import java.nio.ByteBuffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    // Runs on the test thread, so exceptions reach the test directly.
    private fun run(payload: Any, kind: Int) = TaskRunner(payload, kind).run()
    // A source with an inline executor and a preset state, for the kinds that behave differently
    // by state.
    private fun source(state: AudioSourceState) = AudioSource(Runnable::run).also { it.state = state }

    @Test
    fun audioKinds() {
        val source = source(AudioSourceState.CONFIGURED)
        run(AudioCallback(source), 2)
        // While CONFIGURED, kind 2 only records the request; sending begins once the source is
        // STARTED.
        assertTrue(source.sendingRequested && !source.sending)
        source.state = AudioSourceState.STARTED
        run(AudioCallback(source), 2)
        assertTrue(source.sending)
        // Kind 0 stops sending and returns the source to CONFIGURED.
        run(source, 0)
        assertFalse(source.sending || source.state != AudioSourceState.CONFIGURED)
        // Run only to show that this form of the runner completes without throwing.
        TaskRunner(Notifier(), true).run()
    }

    @Test
    fun audioSourceTaskStartsOnlyFromConfiguredThenSilences() {
        val source = source(AudioSourceState.CONFIGURED).apply { sendingRequested = true }
        AudioSourceTask(source, true, 0).run()
        AudioSourceTask(source, false, 0).run()
        // After both kind 0 runs the source is started, sending because it was requested, and
        // marked silenced.
        assertTrue(source.state == AudioSourceState.STARTED && source.sending && source.silenced && source.reportedSilence!!)
        AudioSourceTask(source, false, 1).run()
        // Kind 1 with false clears silenced and reports false.
        assertFalse(source.silenced || source.reportedSilence!!)
        for (kind in 0..1) {
            // Either kind on a released source throws AssertionError.
            assertThrows(AssertionError::class.java) { AudioSourceTask(source(AudioSourceState.RELEASED), true, kind).run() }
        }
    }

    @Test
    fun cameraKinds() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)!!
        Shadow.extract<ShadowCameraManager>(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val camera = CameraInstance(manager, "0", null)
        run(CameraOpenCallback(camera), 3)
        // Kind 3's open finishes on the main looper, so it is idled before the session reset.
        ShadowLooper.idleMainLooper()
        run(CameraSessionHolder(camera), 4)
        val controller = CameraController().apply { isProcessing = true }
        run(controller, 7)
        // Kind 4 resets the session once and kind 7 clears the controller's processing flag.
        assertTrue(camera.state == CameraState.OPENED && camera.sessionResets == 1 && !controller.isProcessing)
    }

    @Test
    fun futuresAndQueues() {
        val future = FutureCompleter().future.also { run(it, 5) }
        val result = PendingResult()
        val request = CompletableRequest(result)
        // Kind 9 completes the result and drops the completer, so the second run has nothing left
        // to complete and does not throw.
        repeat(2) { run(request, 9) }
        assertTrue(future.isCancelled && result.isDone && request.completer == null)
        val log = ArrayList<String>()
        val analyzer = AnalyzerBuffer { log += "analyzed" }
        analyzer.cachedImage = AutoCloseable { log += "closed" }
        // Two kind 11 runs give one "analyzed" and one "closed".
        repeat(2) { run(analyzer, 11) }
        run(ImageNode().apply { pending.add(Runnable { log += "next" }) }, 12)
        val handle = InvalidationHandle { log += "invalidate" }
        // Two kind 15 runs invalidate only once.
        repeat(2) { run(handle, 15) }
        run(DeferredRunner().apply { queue.add(Runnable { log += "flush" }) }, 16)
        // The logged priority is not the thread's default, so kind 20 changes the priority before
        // running the runnable.
        run(Runnable { log += "audio" + Process.getThreadPriority(Process.myTid()) }, 20)
        val task = PendingTask().also { run(it, 13) }
        assertEquals(listOf("analyzed", "closed", "next", "invalidate", "flush", "audio-16", true), log + task.completed)
    }

    @Test
    fun lifecycleListenersAndTracker() {
        val owner = ProcessLifecycleOwner().apply { c = false; d = false }
        run(owner, 6)
        // The owner's registry must record pause then stop, in that order.
        assertTrue(owner.f.events == listOf(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP) && owner.d)
        val download = BackgroundDownloadInitializer().also { run(it, 8) }
        val job = CaptureJob()
        run(CaptureNodeHolder(j_2().apply { b = job }), 17)
        val messaging = FirebaseMessaging(true)
        // The ListenerTag form of the runner takes a key-and-index entry; the assertion below
        // expects messaging sync to have started.
        TaskRunner(java.util.AbstractMap.SimpleEntry(ListenerKey(messaging.f), 0), ListenerTag()).run()
        val loader = source.PeriodLoader(object : media.MediaPeriodCallback {
            override fun onContinueLoadingRequested(source: media.SequenceableLoader) {}
        })
        // Kind 10 on the holder prepares the loader, so its track groups exist afterwards.
        run(app.plugin.TypedHolder(loader, 0), 10)
        assertTrue(download.initialized && job.tracker.started && messaging.syncStarted && loader.trackGroups != null)
    }

    @Test
    fun gateCountsDownAndBelowZeroFails() {
        val gate = CountdownGate(1)
        repeat(2) { run(gate, 19) }
        val below = CountdownGate(0).also { run(it, 19) }
        // A gate of 1 completes after one countdown and the second does not fail; counting down a
        // gate at 0 records IllegalStateException and leaves it incomplete.
        assertTrue(gate.isCompleted && gate.failure == null)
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
        // With running forced true, this worker finds another active and leaves without running
        // anything.
        posted[0].run()
        serial.running.set(false)
        // Task 1's exception escapes from the worker; task 2 still runs later from posted[2].
        assertThrows(IllegalStateException::class.java) { posted[1].run() }
        posted[2].run()
        assertEquals(listOf(1, 2), ran)
    }

    @Test
    fun pluginKinds() {
        val core = i1_2().apply { events += "sent" }
        val task = e_2(); val other = e2_2(); val component = n0_2(); val views = w_2()
        listOf(task to 22, other to 23, core to 24, arrayOf<Any?>(core, "queued") to 25, component to 26, views to 27).forEach { run(it.first, it.second) }
        // Flushing removes "sent" and the kind 25 payload array queues "queued" onto the same
        // core.
        assertTrue(task.runs == 1 && other.runs == 1 && core.flushes == 1 && core.events == listOf("queued") && component.updates == 1 && !views.overlaysShown)
        val replies = ArrayList<Any?>()
        run(a0_2(arrayListOf("x"), replies::add), 28)
        run(z_2(arrayListOf(), replies::add), 29)
        // Each reply list starts with null and then holds the list the result was built with.
        assertEquals(listOf(listOf(null, "x"), listOf(null)), replies)
    }

    @Test
    fun loadMetadataReportsFontOrFailure() {
        Robolectric.setupContentProvider(FontProvider::class.java, "fonts.test")
        val loader = FontMetadataLoader(RuntimeEnvironment.getApplication(), "fonts.test", "emoji")
        val got = ArrayList<Any?>()
        val recorder = object : p9_2() {
            override fun a(error: Throwable) = b(error)
            override fun b(metadata: Any?) { got += metadata }
        }
        loader.callback = recorder
        // With code 0 the loader reads the font's "Emji" data and passes it to b.
        run(loader, 14)
        assertEquals("DATA", String(ByteArray(4).also { (got.single() as EmojiMetadata).metadata.get(it) }))
        // The callback was used up by the first run, so this run adds nothing to got.
        run(loader, 14)
        FontProvider.code = 1
        loader.callback = recorder
        run(loader, 14)
        // The failure message carries the provider's result code.
        assertEquals("fetchFonts result is not OK. (1)", (got[1] as RuntimeException).message)
        assertNull(loader.callback)
    }

    // Answers every query with one row holding id 1 and the current code; openFile writes a new
    // temporary font each time.
    class FontProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_id", "result_code")).apply { addRow(arrayOf(1L, code)) }
        override fun openFile(u: Uri, mode: String): ParcelFileDescriptor {
            // An OpenType file with one 'meta' table whose 'Emji' data is "DATA".
            val font = ByteBuffer.allocate(60).putInt(0x10000).putShort(1).putShort(0).putInt(0)
                .put("meta".toByteArray()).putInt(0).putInt(28).putInt(32)
                .putInt(1).putInt(0).putInt(0).putInt(1).put("Emji".toByteArray()).putInt(28).putInt(4)
                .put("DATA".toByteArray())
            // Written to a temporary file because ParcelFileDescriptor.open takes a file.
            val file = java.io.File.createTempFile("font", ".ttf").apply { writeBytes(font.array()) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        /**
         * Static so a test can change the result code after the provider is set up.
         */
        companion object {
            var code = 0
        }
    }
}
