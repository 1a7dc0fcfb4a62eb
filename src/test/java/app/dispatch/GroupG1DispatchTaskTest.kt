package app.dispatch

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics.*
import android.media.*
import android.webkit.*
import android.widget.FrameLayout
import androidx.camera.core.impl.*
import androidx.fragment.app.*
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
class GroupG1DispatchTaskTest {
    private val context = RuntimeEnvironment.getApplication()
    private fun run(a: Any?, b: Any?, c: Any?, type: Int) = DispatchTask(a, b, c, type).run()
    private val direct = Executor(Runnable::run)

    @Test
    fun audio() {
        val session = AudioSessionHolder()
        val callback = object : shared.AudioCallback {}
        run(session, direct, callback, 0)
        assertSame(callback, session.callback)
        val stream = AudioStream(AudioRecord(1, 8000, 16, 2, 1024))
        val handler = AudioHandler(null)
        repeat(2) { run(AudioStreamHolder(stream), handler, AudioConfig(direct), 1) }
        assertTrue(stream.handler === handler && stream.callbackImpl != null)
        val codec = AudioCodecHolder()
        DispatchTask(codec, 1, "failed", null).run()
        assertEquals("failed", codec.error!!.message)
    }

    @Test
    fun encoder() {
        val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1)
        val holder = CodecEncoderHolder("enc", MediaCodec.createEncoderByType("audio/mp4a-latm"), format, 0)
        holder.start()
        holder.state = CodecState.PENDING_START_PAUSED
        val log = ArrayList<Any?>()
        run(holder, arrayListOf(1), Runnable { log += 1 }, 6)
        assertEquals(CodecState.PAUSED, holder.state)
        holder.state = CodecState.PENDING_RELEASE
        run(holder, arrayListOf<Any>(), Runnable {}, 6)
        assertEquals(CodecState.RELEASED, holder.state)
        val callback = AudioCodecHolder()
        run(CodecCallbackTaskHolder(holder), direct, callback, 8)
        run(CodecCallbackTaskHolder(holder), Executor { throw RejectedExecutionException() }, callback, 8)
        assertTrue(callback.started)
        val observer = object : y1_2 {
            override fun a(value: Any?) { log += value }
            override fun onError(error: Throwable) {}
        }
        val registry = EventRegistry("ACTIVE")
        DispatchTask(registry, observer, direct).run()
        assertEquals(listOf(1, "ACTIVE"), log)
        assertTrue(observer in registry.listeners)
    }

    @Test
    fun viewsAndRequests() {
        val live = androidx.lifecycle.e0_2<Any?>()
        val old = s1(null).also { live.f(it) }
        val new = s1(null)
        run(shared.LiveHolder(live), old, new, 2)
        assertEquals(listOf(new), live.observers)
        val op = g1_2()
        run(FrameLayout(context), null, f_2(op), 3)
        val monitor = RequestMonitor()
        monitor.listeners += request.RequestRecord(RequestListener())
        run(monitor, null, monitor.listeners[0], 4)
        assertTrue(op.completed && monitor.listeners.isEmpty())
        val root = FrameLayout(context).apply { addView(FrameLayout(context)) }
        val nodes = ArrayList<Any>()
        val recorder = ScreenshotRecorder()
        run(recorder, root, nodes, 13)
        run(recorder, nodes[0], root, 14)
        assertTrue(nodes.size == 2 && recorder.masked.isEmpty())
        val cache = ReplayCache()
        run(PersistableLinkedList<Any>(), ReplayRecording(3), cache, 15)
        val scope = PersistingScopeObserver()
        val span = SpanContext("t1")
        run(scope, span, null, 16)
        assertTrue(cache.persisted.size == 1 && scope.stored["trace.json"] === span)
    }

    @Test
    fun fontsAndPlugins() {
        val errors = ArrayList<Throwable>()
        val pool = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        run(AudioHandler(context), object : p9_2() {
            override fun a(error: Throwable) { errors += error }
            override fun b(metadata: Any?) {}
        }, pool, 9)
        assertEquals("EmojiCompat font provider not available on this device.", errors[0].message)
        assertTrue(pool.isShutdown)
        val reporter = B0()
        run(reporter, PluginErrorDetails("e"), "msg", 10)
        val core = i1_2()
        run(core, context, AppMetricaConfig("key"), 11)
        assertTrue(reporter.reports[0][1] == "msg" && core.config.apiKey == "key")
        run(object : s0_2 {
            override fun success(value: Any?) {}
            override fun a(error: Throwable) { errors += error }
        }, "code", "text", 12)
        assertEquals("code", (errors[1] as io.flutter.plugins.camera.e0_2).code)
        val metadata = Metadata()
        val parser = ExternalParser().apply { patterns[java.util.regex.Pattern.compile("Duration: (\\S+)")] = "duration" }
        run(parser, "a\nDuration: 00:01\n".byteInputStream(), metadata, 21)
        assertEquals("00:01", metadata.get("duration"))
    }

    @Test
    fun connectionsAndProcessing() {
        val registry = ConnectionRegistry(ConnectionRegistry.State(ConnectionFactory()))
        run(ConnectionRequest(ConnectionRequest.Session(registry)), "id", ConnectionOptions("cfg", 7), 17)
        assertTrue(registry.identifier == "id" && registry.state.applied == mapOf(7 to "cfg"))
        val renderer = EffectRenderer()
        val request = ProcessorRequest(null)
        val done = PendingResult()
        DispatchTask(PersistingHolder(renderer), request, done).run()
        DispatchTask(ProcessorHolder(renderer), request, PendingResult()).run()
        assertEquals(listOf(request, request), renderer.requests)
        renderer.released = true
        val failed = PendingResult()
        run(ProcessorHolder(renderer), request, failed, 22)
        assertTrue(done.isDone && failed.isCompletedExceptionally)
        val ran = ArrayList<String>()
        run(PersistingHolder(renderer, false), Runnable { ran += "on" }, Runnable { ran += "off" }, 19)
        run(ProcessorHolder(renderer, true), Runnable { ran += "on" }, Runnable { ran += "off" }, 23)
        val handler = ConfigHandler()
        run(handler, ProcessingConfig(mapOf("fps" to 30)), java.util.AbstractMap.SimpleEntry("fps", 0), 20)
        assertEquals(listOf("off", "on", 30), ran + handler.options["fps"])
    }

    @Test
    fun webViewSends() {
        val sent = ArrayList<String>()
        val messenger = object : Messenger {
            override fun send(channel: String, message: java.nio.ByteBuffer?, callback: Messenger.Reply?) {
                sent += channel.substringAfterLast('.') + Charsets.UTF_8.decode(message)
                callback!!.reply(null)
            }
            override fun setMessageHandler(channel: String?, handler: Messenger.Handler?) {}
        }
        val host = WebViewHost(WebViewHost.Api(WebViewHost.Registrar(messenger)))
        val view = WebView(context)
        run(host, view, object : ClientCertRequest() {
            override fun getKeyTypes() = null
            override fun getPrincipals() = null
            override fun getHost() = ""
            override fun getPort() = 0
            override fun proceed(k: java.security.PrivateKey?, c: Array<java.security.cert.X509Certificate>?) {}
            override fun ignore() {}
            override fun cancel() {}
        }, 24)
        run(host, view, java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> null }, 25)
        assertEquals(listOf("onReceivedClientCertRequest[0,1,2]", "requestLoading[0,1,3]"), sent)
    }

    @Test
    fun scheduleFlashAndOutput() {
        val backend = Backend(Backend.Registry(mapOf("cct" to EncoderBackend("cct"))), store.EventScheduler())
        DispatchTask(backend, TransportEvent("cct"), null, TransportRequest("p")).run()
        DispatchTask(backend, TransportEvent("other"), null, TransportRequest("p")).run()
        assertEquals(mapOf("backend" to "cct"), (backend.stored.single().second as TransportRequest).metadata)
        val ui = FlashUi()
        val done = PendingResult()
        run(FlashController(), java.util.concurrent.atomic.AtomicReference(ui), done, 27)
        assertTrue(done.isDone && ui.shownUntil > System.currentTimeMillis())
        val output = ControllerHolder()
        val first = SurfaceResult(null)
        run(output, first, e3_2(), 29)
        run(output, SurfaceResult(null), null, 30)
        assertTrue(first.isDone() && output.config == null)
    }

    @Test
    fun focusAndMetering() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(chars).apply {
            set(SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
            set(CONTROL_MAX_REGIONS_AF, 1)
            set(CONTROL_AF_AVAILABLE_MODES, intArrayOf(1))
        }
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        val focus = FocusRequestHolder(CameraControl(chars), scheduler)
        val first = PendingResult()
        val point = FocusRegions.Point(0.5f, 0.5f, 0.1f)
        run(focus, first, FocusRegions(listOf(point, point), listOf(point), emptyList(), 3000), 28)
        assertEquals(Rect(1800, 1300, 2200, 1700), focus.afRects.single().rect)
        assertTrue(focus.aeRects.isEmpty() && focus.afTrigger && focus.autoCancelTask != null)
        run(focus, PendingResult(), FocusRegions(listOf(point), emptyList(), emptyList(), 0), 28)
        assertTrue(first.isCompletedExceptionally && focus.autoCancelTask == null)
        assertEquals(1, focus.cameraControl.listeners.size)
        val none = PendingResult()
        run(focus, none, FocusRegions(emptyList(), listOf(point), emptyList(), 0), 28)
        assertTrue(none.isCompletedExceptionally)
        scheduler.shutdownNow()
    }
}
