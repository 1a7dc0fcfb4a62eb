/*
 * Drives DispatchTask, whose integer type chooses one of many small actions on the values passed
 * beside it. Those values are audio, encoder, view, replay, plugin, connection, processing, web
 * view, transport, flash and focus collaborators. Most cases go through run, which builds the task
 * from three values and a type and runs it at once on the test thread; a few use the other
 * constructors directly. Each test then checks the side effect left on its collaborators, such as
 * a stored executor, a changed state, a settled PendingResult or a recorded message.
 */
package app.dispatch

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics.*
import android.media.*
import android.webkit.*
import android.widget.FrameLayout
import androidx.camera.core.impl.*
import androidx.fragment.app.g1_2
import backend.EncoderBackend
import camera.*
import camera2.*
import com.google.android.gms.internal.mlkit_vision_face_bundled.p9_2
import config.ConfigHandler
import connection.*
import controller.ControllerHolder
import effects.*
import encoder.*
import executor.AudioConfig
import flash.FlashUi
import futures.PendingResult
import handler.AudioHandler
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.impl.*
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.flutter.plugins.camera.s0_2
import io.sentry.*
import io.sentry.android.replay.*
import io.sentry.android.replay.util.PersistableLinkedList
import io.sentry.cache.PersistingScopeObserver
import java.util.concurrent.*
import messaging.Messenger
import monitor.*
import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.external.ExternalParser
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import processing.*
import scheduling.Backend
import transport.*
import webview.*

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    private val context = RuntimeEnvironment.getApplication()
    // Builds and runs the task synchronously, so any effect is visible on return.
    private fun run(a: Any?, b: Any?, c: Any?, type: Int) = DispatchTask(a, b, c, type).run()
    // Runs each Runnable on the calling thread, which makes callbacks synchronous.
    private val direct = Executor(Runnable::run)

    @Test
    fun audio() {
        val session = AudioSessionHolder()
        // Type 0 hands the session the executor; the check below expects exactly direct.
        run(session, direct, null, 0)
        val stream = AudioStream(AudioRecord(1, 8000, 16, 2, 1024))
        val handler = AudioHandler(null)
        // Setting the callback twice is allowed while the stream is not started.
        repeat(2) { run(AudioStreamHolder(stream), handler, AudioConfig(direct), 1) }
        val codec = AudioCodecHolder()
        // The four-argument form passes 1 and a message; the codec ends up holding an error with
        // that message.
        DispatchTask(codec, 1, "failed", null).run()
        assertTrue(session.executor === direct && stream.handler === handler && stream.callbackImpl != null)
        assertEquals("failed", codec.error?.message)
    }

    @Test
    fun callbackCannotChangeWhileStarted() {
        val session = AudioSessionHolder().apply { state = AudioSourceState.STARTED }
        // A started session refuses a new executor with an AssertionError.
        assertThrows(AssertionError::class.java) { run(session, null, null, 0) }
        val stream = AudioStream(AudioRecord(1, 8000, 16, 2, 1024)).apply { started.set(true) }
        // A started stream refuses a new callback with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { run(AudioStreamHolder(stream), null, null, 1) }
    }

    @Test
    fun encoder() {
        val mime = "audio/mp4a-latm"
        val holder = CodecEncoderHolder("enc", MediaCodec.createEncoderByType(mime), MediaFormat.createAudioFormat(mime, 8000, 1), 0)
        holder.start()
        // A pending paused start makes type 6 settle the codec in PAUSED.
        holder.state = CodecState.PENDING_START_PAUSED
        val log = ArrayList<Any?>()
        run(holder, arrayListOf(1), Runnable { log += 1 }, 6)
        val paused = holder.state
        // A pending release makes the same type finish in RELEASED.
        holder.state = CodecState.PENDING_RELEASE
        run(holder, arrayListOf<Any>(), Runnable {}, 6)
        assertTrue(paused == CodecState.PAUSED && holder.state == CodecState.RELEASED)
        val callback = AudioCodecHolder()
        run(CodecCallbackTaskHolder(holder), direct, callback, 8)
        // A rejecting executor does not make run throw; the callback was already started by the
        // first call.
        run(CodecCallbackTaskHolder(holder), Executor { throw RejectedExecutionException() }, callback, 8)
        assertTrue(callback.started)
        val observer = object : y1_2 {
            override fun a(value: Any?) { log += value }
            override fun onError(error: Throwable) {}
        }
        val registry = EventRegistry("ACTIVE")
        // Registering the observer adds it to listeners and delivers the current value "ACTIVE" at
        // once, after the 1 logged by the earlier Runnable.
        DispatchTask(registry, observer, direct).run()
        assertTrue(log == listOf(1, "ACTIVE") && observer in registry.listeners)
    }

    @Test
    fun viewsAndRequests() {
        val live = androidx.lifecycle.e0_2<Any?>()
        val old = s1(null).also { live.f(it) }
        run(shared.LiveHolder(live), old, null, 2)
        val op = g1_2()
        // Type 3 completes the operation wrapped in the third argument.
        run(FrameLayout(context), null, androidx.fragment.app.f_2(op), 3)
        val monitor = RequestMonitor()
        monitor.listeners += request.RequestRecord(RequestListener())
        // Type 4 removes the given record from the monitor's listeners.
        run(monitor, null, monitor.listeners[0], 4)
        assertTrue(live.observers == listOf(null) && op.completed && monitor.listeners.isEmpty())
        val root = Robolectric.buildActivity(android.app.Activity::class.java).setup().get().window.decorView
        val nodes = ArrayList<Any>()
        val recorder = ScreenshotRecorder()
        // Type 13 walks the activity's view tree into nodes; type 14 then marks nodes[0] as
        // masked.
        run(recorder, root, nodes, 13)
        run(recorder, nodes[0], root, 14)
        // Type 15 persists the recording into the cache, keeping its segment id 3.
        val cache = ReplayCache().also { run(PersistableLinkedList<Any>(), ReplayRecording(3), it, 15) }
        val scope = PersistingScopeObserver()
        // Type 16 stores the span context under "trace.json".
        val span = SpanContext("t1").also { run(scope, it, null, 16) }
        assertTrue(nodes.size > 1 && recorder.masked == listOf(nodes[0]) && scope.stored["trace.json"] === span)
        assertEquals(3, (cache.persisted.single() as ReplayRecording).segmentId)
    }

    @Test
    fun fontsAndPlugins() {
        val errors = ArrayList<Throwable>()
        val pool = Executors.newFixedThreadPool(1) as ThreadPoolExecutor
        // Type 9 with the application context reports an error to the callback and shuts the pool
        // down.
        run(AudioHandler(context), object : p9_2() {
            override fun a(error: Throwable) { errors += error }
            override fun b(metadata: Any?) {}
        }, pool, 9)
        assertTrue(pool.isShutdown && errors[0].message == "EmojiCompat font provider not available on this device.")
        val reporter = B0()
        // Type 10 records the details and the message together as one report.
        val details = PluginErrorDetails("e").also { run(reporter, it, "m", 10) }
        val core = i1_2()
        // Type 11 hands the context and config to core.
        val config = AppMetricaConfig("k").also { run(core, context, it, 11) }
        assertTrue(reporter.reports.single().contentEquals(arrayOf(details, "m")) && core.context === context && core.config === config)
        run(object : s0_2 {
            override fun success(value: Any?) {}
            override fun a(error: Throwable) = errors.plusAssign(error)
        }, "code", "text", 12)
        assertEquals("code", (errors[1] as io.flutter.plugins.camera.e0_2).code)
        val parser = ExternalParser().apply { patterns[java.util.regex.Pattern.compile("Duration: (\\S+)")] = "duration" }
        // Type 21 applies the parser's patterns to the stream text and stores each capture under
        // its key, so "Duration: 5s" yields "5s".
        val metadata = Metadata().also { run(parser, "Codec: x\nDuration: 5s\n".byteInputStream(), it, 21) }
        assertEquals("5s", metadata.get("duration"))
    }

    @Test
    fun connectionsAndProcessing() {
        val registry = ConnectionRegistry(ConnectionRegistry.State(ConnectionFactory()))
        // Type 17 sets the registry identifier and applies the options, giving 7 mapped to "cfg".
        run(ConnectionRequest(ConnectionRequest.Session(registry)), "id", ConnectionOptions("cfg", 7), 17)
        assertTrue(registry.identifier == "id" && registry.state.applied == mapOf(7 to "cfg"))
        val renderer = EffectRenderer()
        val done = PendingResult()
        // A renderer not yet released accepts the request and completes done.
        DispatchTask(PersistingHolder(renderer), null, done).run()
        renderer.released = true
        val failed = PendingResult()
        // After release the next request fails instead of being recorded, so requests stays at
        // one.
        DispatchTask(ProcessorHolder(renderer), null, failed).run()
        assertTrue(renderer.requests.size == 1 && done.isDone && failed.isCompletedExceptionally)
        val ran = ArrayList<String>()
        // With false, type 19 runs the second Runnable; with true, type 23 runs the first, giving
        // off then on.
        run(PersistingHolder(renderer, false), Runnable { ran += "on" }, Runnable { ran += "off" }, 19)
        run(ProcessorHolder(renderer, true), Runnable { ran += "on" }, Runnable { ran += "off" }, 23)
        val handler = ConfigHandler()
        // Type 20 copies the config's value for the entry's key, so fps becomes 30.
        run(handler, ProcessingConfig(mapOf("fps" to 30)), java.util.AbstractMap.SimpleEntry("fps", 0), 20)
        assertEquals(listOf("off", "on", 30), ran + handler.options["fps"])
    }

    @Test
    fun webViewSends() {
        val sent = ArrayList<String>()
        val messenger = object : Messenger {
            override fun send(channel: String, message: java.nio.ByteBuffer?, callback: Messenger.Reply?) {
                // Records the channel's last dotted segment followed by the decoded message text,
                // then replies at once.
                sent += channel.substringAfterLast('.') + Charsets.UTF_8.decode(message)
                callback!!.reply(null)
            }
            override fun setMessageHandler(channel: String?, handler: Messenger.Handler?) {}
        }
        val host = WebViewHost(WebViewHost.Api(WebViewHost.Registrar(messenger)))
        val certRequest = object : android.webkit.ClientCertRequest() {
            override fun getKeyTypes() = null
            override fun getPrincipals() = null
            override fun getHost() = "h"
            override fun getPort() = 0
            override fun proceed(key: java.security.PrivateKey?, chain: Array<java.security.cert.X509Certificate>?) {}
            override fun ignore() {}
            override fun cancel() {}
        }
        run(host, WebView(context), certRequest, 24)
        // A proxy WebResourceRequest returning null from every method is enough for type 25.
        run(host, WebView(context), java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> null }, 25)
        // Each send carries the method name followed by the decoded message text.
        assertEquals(listOf("onReceivedClientCertRequest[0,1,2]", "requestLoading[0,3,4]"), sent)
    }

    @Test
    fun scheduleFlashAndOutput() {
        val backend = Backend(Backend.Registry(mapOf("cct" to EncoderBackend("cct"))), store.EventScheduler())
        val told = ArrayList<Exception?>()
        // The four-argument form schedules an event on the named backend and reports the outcome
        // to the callback.
        DispatchTask(backend, TransportEvent("cct"), { told.add(it) }, TransportRequest("p")).run()
        DispatchTask(backend, TransportEvent("other"), { told.add(it) }, TransportRequest("p")).run()
        // Only the event for the registered "cct" is stored, its request tagged with backend
        // "cct".
        assertEquals(mapOf("backend" to "cct"), (backend.stored.single().second as TransportRequest).metadata)
        // The unknown backend reports IllegalArgumentException, and each callback fires exactly
        // once.
        assertTrue(told[0] == null && told[1] is IllegalArgumentException && told.size == 2)
        val ui = FlashUi()
        val done = PendingResult()
        // Type 27 completes done and sets a positive shownUntil on the flash UI.
        run(FlashController(), java.util.concurrent.atomic.AtomicReference(ui), done, 27)
        val output = ControllerHolder()
        val first = SurfaceResult(null)
        // Types 29 and 30 complete the first surface result and leave no config on the output.
        run(output, first, e3_2(), 29)
        run(output, SurfaceResult(null), null, 30)
        assertTrue(done.isDone && ui.shownUntil > 0 && first.isDone() && output.config == null)
    }

    @Test
    fun focusAndMetering() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        // An active array of 4000 by 3000 and one allowed AF region bound what the metering
        // request can produce.
        Shadow.extract<ShadowCameraCharacteristics>(chars).apply {
            set(SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
            set(CONTROL_MAX_REGIONS_AF, 1)
            set(CONTROL_AF_AVAILABLE_MODES, intArrayOf(1))
        }
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        val focus = FocusRequestHolder(CameraControl(chars), scheduler)
        val first = PendingResult()
        val point = FocusRegions.Point(0.5f, 0.5f, 0.1f)
        // Two AF points with one allowed region, and an auto-cancel duration of 3000.
        run(focus, first, FocusRegions(listOf(point, point), listOf(point), emptyList(), 3000), 28)
        // Point (0.5, 0.5) with size 0.1 gives centre (2000, 1500) and side 400, a tenth of the
        // 4000 width, so the region spans 1800 to 2200 by 1300 to 1700.
        assertEquals(Rect(1800, 1300, 2200, 1700), focus.afRects.single().rect)
        assertNotNull(focus.autoCancelTask)
        // A new request supersedes the first, failing its result, and clears the auto-cancel task
        // since this one has duration 0.
        run(focus, PendingResult(), FocusRegions(listOf(point), emptyList(), emptyList(), 0), 28)
        val none = PendingResult()
        // A request with no AF point fails.
        run(focus, none, FocusRegions(emptyList(), listOf(point), emptyList(), 0), 28)
        assertTrue(first.isCompletedExceptionally && none.isCompletedExceptionally && focus.afTrigger && focus.autoCancelTask == null)
        // With the camera inactive the request fails, its cause carrying "Camera is not active.".
        val inactive = PendingResult().also { focus.active = false; run(focus, it, FocusRegions(listOf(point), emptyList(), emptyList(), 0), 28) }
        assertEquals("Camera is not active.", assertThrows(ExecutionException::class.java) { inactive.get() }.cause!!.message)
        // Stops the scheduler thread the focus holder used.
        scheduler.shutdownNow()
    }
}
