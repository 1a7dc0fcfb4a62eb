/*
 * Tests one adapter class, CallbackAdapter, whose constructor takes a target, an int selector and
 * an argument, and whose callback methods (execute, apply, getScore, create, onFailure, accept,
 * run, configure and others) behave differently for each selector, as the assertions show. Each
 * test builds real or Robolectric-backed targets, wraps them in adapters and checks the side
 * effects on those targets. Replies sent through the shared ResultSink land in one list, so later
 * assertions in a test see every earlier reply of that test. Asynchronous results are read through
 * futures with a five-second timeout, so a hang fails the test instead of blocking it.
 */
package app.integration

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.ImageFormat
import android.media.ImageReader
import android.os.Looper
import androidx.camera.core.impl.o1_2
import androidx.camera.core.impl.o2_2
import androidx.camera.core.impl.p1_2
import androidx.camera.core.impl.q1_2
import androidx.camera.core.impl.w0_2
import api.ApiException
import bridge.ResultSink
import camera.CameraX
import camera.DynamicRange
import camera.ForwardingImageReader
import camera.SurfaceRequest
import camera.TransformationInfo
import capture.CaptureStep
import capture.ScreenFlashTask
import channel.MethodResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.mlkit_vision_face_bundled.ac_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.jb_2
import components.Component
import components.ComponentContainer
import concurrent.Completer
import dispatch.EventDispatcher
import dualprocessing.DualSurfaceProcessor
import eventstore.SqliteEventStore
import gl.InputFormat
import imaging.ImageReaderWrapper
import io.flutter.plugins.camera.k_2
import io.flutter.plugins.camera.x_2
import io.flutter.plugins.localauth.d_2
import io.flutter.plugins.localauth.g_2
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.android.core.AnrV2Integration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.core.internal.gestures.a_2
import io.sentry.protocol.SentryId
import listeners.MediaSourceEventListener
import loading.MediaLoadData
import media.Format
import mediacodec.MediaCodecInfo
import lifecycle.ProcessCameraProvider
import permissions.PermissionRequestState
import persistence.SQLiteEventStore
import processing.ProcessorNode
import processing.SurfaceProcessor
import scheduling.Uploader
import sharing.SharedStreamUseCase
import location.LocationHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit.SECONDS
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test method, so this list starts empty in every test.
     */
    private val replies = ArrayList<Any?>()
    private val result = object : ResultSink {
        override fun success(result: Any?) { replies.add(result) }
        // Errors are flattened into one "code: message" string, so a single list comparison checks
        // successes and errors together.
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies.add("$errorCode: $errorMessage") }
    }

    @Test
    fun e5DeletesEventsByIdAndRecordsDropsOnTheStore() {
        val store = SQLiteEventStore(app, "e2.db", { 0L }, SqliteEventStore.Config(0))
        val db = store.getDb()
        // Rows 1, 2 and 3 are inserted so that deleting some ids leaves a known survivor.
        for (id in 1..3) db.execSQL("INSERT INTO events VALUES (?, 't', 0)", arrayOf(id))
        val uploader = Uploader(store, store)
        // Selector 25 deletes the listed ids; the empty list on the next line must change nothing,
        // so only id 2 remains for the query below.
        CallbackAdapter(uploader, 25, listOf(1L, 3L)).execute()
        CallbackAdapter(uploader, 25, emptyList<Long>()).execute()
        db.rawQuery("SELECT _id FROM events", null).use { assertTrue(it.moveToNext()); assertEquals(2, it.getInt(0)); assertFalse(it.moveToNext()) }
        // Selector 0 with a map records dropped counts per source; the two calls for "a" add up (3
        // + 2 = 5), while "b" gets its single 1.
        CallbackAdapter(uploader, 0, hashMapOf("a" to 3)).execute()
        CallbackAdapter(uploader, 0, hashMapOf("a" to 2, "b" to 1)).execute()
        db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY log_source", null).use {
            assertTrue(it.moveToNext()); assertEquals("a", it.getString(0)); assertEquals(5, it.getInt(1)); assertEquals(5, it.getInt(2))
            assertTrue(it.moveToNext()); assertEquals("b", it.getString(0)); assertEquals(1, it.getInt(2))
        }
    }

    @Test
    fun e6AttachCompleterPerTag() {
        val ref = AtomicReference<Completer>()
        // Selector 4 publishes the attached completer into ref; the tag prefix shows which request
        // it belongs to, and setting it completes the future built from the adapter.
        val recreation = ac_2.a(CallbackAdapter(SurfaceRequest(DynamicRange(1, 8)), 4, ref))
        assertTrue((ref.get().tag as String).startsWith("SurfaceRequest-surface-recreation("))
        ref.get().set("surface")
        assertEquals("surface", recreation.get())

        val cameraX = CameraX(app, jb_2.a())
        assertNull(cameraX.initFuture.get())
        assertSame(app, cameraX.appContext)
        // With a CameraX whose init succeeded, the future completes with null; with a null
        // context, init fails and the IllegalStateException arrives wrapped in ExecutionException.
        assertNull(ac_2.a(CallbackAdapter(ProcessCameraProvider(), 24, cameraX)).get(5, SECONDS))
        val failed = ac_2.a(CallbackAdapter(ProcessCameraProvider(), 24, CameraX(null, jb_2.a())))
        assertTrue(assertThrows(ExecutionException::class.java) { failed.get(5, SECONDS) }.cause is IllegalStateException)

        for (processor in listOf(SurfaceProcessor(), DualSurfaceProcessor())) {
            // The branches look the same, but the smart cast in the first one makes the compiler
            // pick the constructor by the processor's static type.
            val init = if (processor is DualSurfaceProcessor) CallbackAdapter(processor, DynamicRange(1, 8)) else CallbackAdapter(processor, DynamicRange(1, 8))
            assertNull(ac_2.a(init).get(5, SECONDS))
            // Completing the init future must leave the renderer initialized, which the
            // transformation test below relies on.
            assertTrue(processor.glRenderer.initialized)
        }

        val flash = ScreenFlashTask(Executors.newSingleThreadScheduledExecutor())
        val flashRef = AtomicReference<Any?>()
        val flashFuture = ac_2.a(CallbackAdapter(flash, 0, flashRef))
        // Runs the tasks posted to the main looper, so the first flash step has run before the
        // second adapter chains onto its future.
        shadowOf(Looper.getMainLooper()).idle()
        // Selector 0 with a future gives a future that completes only when the first one does,
        // carrying its value ("lit").
        val waited = CallbackAdapter(flash, 0, flashFuture).apply(null)
        (flashRef.get() as Completer).set("lit")
        assertEquals("lit", waited.get(5, SECONDS))
    }

    @Test
    fun e6ApplySnapshotAndCaptureStep() {
        val processor = SurfaceProcessor()
        val pipeline = o2_2(a_2(SharedStreamUseCase(ProcessorNode(processor))))
        // Selector 23 takes the first settings entry from the list, so an empty list throws
        // IndexOutOfBoundsException right away rather than through the future.
        val snapshot = CallbackAdapter(pipeline, 23, arrayListOf(w0_2(mapOf<String, Any>(w0_2.j to 90)))).apply(null)
        assertTrue((snapshot.get(5, SECONDS) as ByteArray).isNotEmpty())
        assertThrows(IndexOutOfBoundsException::class.java) { CallbackAdapter(pipeline, 23, arrayListOf<Any>()).apply(null) }
        // Without a processor node, the failure comes through the future, with the exact message
        // asserted below.
        val notReady = CallbackAdapter(o2_2(a_2(SharedStreamUseCase(null))), 23, arrayListOf(w0_2(mapOf()))).apply(null)
        assertEquals("Failed to take picture: pipeline is not ready.", assertThrows(ExecutionException::class.java) { notReady.get() }.cause!!.message)

        val step = CaptureStep()
        val surface = q1_2()
        // apply marks the surface (c becomes true) at once, but the returned future waits until
        // step.completer is set.
        val captured = CallbackAdapter(step, 27, surface).apply(null)
        assertTrue(surface.c)
        step.completer!!.set("image")
        assertEquals("image", captured.get())
    }

    @Test
    fun e7ScoreCreateTransformationAndImageReaders() {
        val avc = MediaCodecInfo("video/avc", listOf("avc1"), 1280, 720)
        // A score of 1 needs matching codec entries and a size within 1280x720; 1920x1080 scores
        // 0, and so does an hev1 codec against an avc1 list.
        assertEquals(1, CallbackAdapter(app, 0, Format("video/avc", "avc1.64001F", 640, 480)).getScore(avc))
        assertEquals(0, CallbackAdapter(app, 0, Format("video/avc", "avc1.64001F", 1920, 1080)).getScore(avc))
        assertEquals(0, CallbackAdapter(app, 0, Format("video/avc", "hev1.1", 640, 480)).getScore(avc))
        // Dolby Vision content scores against an HEVC decoder, and the next line scores E-AC-3 JOC
        // against plain E-AC-3.
        assertEquals(1, CallbackAdapter(app, 0, Format("video/dolby-vision", "dvhe.05.06", 640, 480))
            .getScore(MediaCodecInfo("video/hevc", listOf("hvc1"), 1280, 720)))
        assertEquals(1, CallbackAdapter(app, 0, Format("audio/eac3-joc")).getScore(MediaCodecInfo("audio/eac3", listOf(), 0, 0)))

        val container = object : ComponentContainer {}
        // create hands the given container to the component and returns its result; the component
        // answers only for that exact instance.
        assertEquals("built", CallbackAdapter("section", 0, Component { c -> if (c === container) "built" else null }).create(container))

        val processor = SurfaceProcessor()
        // The processor must finish its init first, or the renderer used below is not ready.
        ac_2.a(CallbackAdapter(processor, DynamicRange(1, 8))).get(5, SECONDS)
        val hdr = CallbackAdapter(processor, 0, SurfaceRequest(DynamicRange(3, 10)))
        val renderer = processor.glRenderer
        // Updates run on the processor's executor; a TransformationInfo of false builds no
        // program.
        processor.executor.submit { hdr.onTransformationInfoUpdate(TransformationInfo(false)) }.get()
        assertEquals(0, renderer.programBuilds)
        // Two true updates in a row build the program once, with YUV input, so a repeated update
        // does not rebuild it.
        repeat(2) { processor.executor.submit { hdr.onTransformationInfoUpdate(TransformationInfo(true)) }.get() }
        assertEquals(InputFormat.YUV, renderer.inputFormat)
        assertEquals(1, renderer.programBuilds)
        // The same call made off the processor's executor throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { hdr.onTransformationInfoUpdate(TransformationInfo(true)) }

        val seen = ArrayList<p1_2>()
        val listener = o1_2 { seen.add(it) }
        val wrapper = ImageReaderWrapper(ImageReader.newInstance(4, 4, ImageFormat.YUV_420_888, 1))
        val forwarding = ForwardingImageReader(wrapper)
        // Each adapter reports its own first constructor argument, whatever b receives, which is
        // why seen holds forwarding and then wrapper.
        CallbackAdapter(forwarding, 3, listener).b(wrapper)
        CallbackAdapter(wrapper, 0, listener).b(forwarding)
        assertEquals(listOf<p1_2>(forwarding, wrapper), seen)
    }

    @Test
    fun e8LocationFailuresPermissionResultAndLocalAuth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val location = LocationHelper(activity)
        // Status 8502 gives the disabled reply and a non-API exception gives the unexpected-type
        // reply, while status 13 adds none; hence two replies.
        CallbackAdapter(location, 0, result).onFailure(ApiException(Status(8502, null, null)))
        CallbackAdapter(location, 0, result).onFailure(IllegalStateException())
        CallbackAdapter(location, 0, result).onFailure(ApiException(Status(13, null, null)))
        assertEquals(listOf("SERVICE_STATUS_DISABLED: Failed to get location. Location services disabled", "SERVICE_STATUS_ERROR: Unexpected error type received"), replies)
        val resolution = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        // A status with a resolution starts it on the activity with request code 4097 and sends no
        // reply, so the list stays at two.
        CallbackAdapter(location, 0, result).onFailure(ApiException(Status(6, null, resolution)))
        assertEquals(4097, shadowOf(activity).lastIntentSenderRequest.requestCode)
        assertEquals(2, replies.size)

        val state = PermissionRequestState().apply { inProgress = true }
        val answers = ArrayList<String?>()
        // onResult clears inProgress and forwards the code and description joined as
        // "code/description".
        CallbackAdapter(state, 0, k_2 { code, description -> answers.add("$code/$description") }).onResult("denied", "no camera")
        assertFalse(state.inProgress)
        assertEquals(listOf("denied/no camera"), answers)

        val auth = CallbackAdapter(d_2(), 0, x_2 { answers.add(it.toString()) })
        // Only SUCCESS reaches the callback; the FAILURE that follows adds nothing to answers.
        auth.complete(g_2.SUCCESS)
        auth.complete(g_2.FAILURE)
        assertEquals(listOf("denied/no camera", "SUCCESS"), answers)
    }

    @Test
    fun e9CrashReportCallbacks() {
        val options = SentryAndroidOptions().apply { cacheDirPath = app.cacheDir.path }
        // Selector 9 writes the hint's value, 42, as text into last_anr_report under the options'
        // cache dir.
        CallbackAdapter(io.sentry.android.core.cache.AndroidEnvelopeCache(), 9, options).accept(AnrV2Integration.AnrV2Hint(42))
        assertEquals("42", File(app.cacheDir, "last_anr_report").readText())
        val loads = ArrayList<Any?>()
        val data = MediaLoadData(1, null)
        // accept calls the listener with the dispatcher's window index, its period id and the load
        // data, in that order.
        CallbackAdapter(EventDispatcher(2, "period"), 0, data).accept(MediaSourceEventListener { w, p, d -> loads.addAll(listOf(w, p, d)) })
        assertEquals(listOf(2, "period", data), loads)

        val tx = object : ITransaction {}
        val gesture = SentryGestureListener(tx)
        val scope = Scope()
        // Selector 11 puts the gesture's transaction on the scope.
        CallbackAdapter(gesture, 11, tx).run(scope)
        assertSame(tx, scope.transaction)
        // A listener holding a null transaction leaves the scope's transaction in place; the
        // listener holding the same one clears it on the next call.
        SentryGestureListener(null).let { other -> scope.withTransaction(CallbackAdapter(other, 0, scope)) }
        assertSame(tx, scope.transaction)
        scope.withTransaction(CallbackAdapter(gesture, 0, scope))
        assertNull(scope.transaction)
        scope.tags["k"] = "v"
        // run removes the tag named by the key and replies with an empty string, the only reply in
        // this test.
        CallbackAdapter("k", 0, result).run(scope)
        assertTrue(scope.tags.isEmpty())
        assertEquals(listOf(""), replies)

        // configure copies the map's dsn and environment entries onto the options; the null target
        // is never used here.
        CallbackAdapter(null, 0, mapOf("dsn" to "https://key@host/1", "environment" to "test")).configure(options)
        assertArrayEquals(arrayOf("https://key@host/1", "test"), arrayOf(options.dsn, options.environment))

        // SentryId prints 32 lowercase hex digits with no hyphens, and uppercase input comes out
        // lowercased.
        assertEquals("00000000000000000000000000000001", SentryId(UUID(0, 1)).toString())
        assertEquals("0123456789abcdef0123456789abcdef", SentryId("01234567-89ab-cdef-0123-456789ABCDEF").toString())
    }
}
