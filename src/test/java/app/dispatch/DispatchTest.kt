/*
 * Robolectric tests that build many small callback, adapter and task classes directly, invoke one
 * callback or run a RecorderTask or CallbackAdapter with a numeric kind, and assert on the side
 * effects left behind. The kind chooses the branch applied to the target and payload, so each test
 * pairs a target type with the kind meant for it. Shared helpers keep the work synchronous: an
 * executor that runs tasks inline, idle() to drain the main looper where code posts there, and
 * cameraManager registering a camera "0". Got collects values from several interfaces into one
 * list, so a test can compare the whole sequence at once.
 */
package app.dispatch

import android.app.usage.UsageStatsManager
import android.graphics.Point
import android.hardware.camera2.CameraManager
import android.location.*
import android.media.*
import android.os.*
import android.util.Size
import androidx.camera.core.impl.*
import androidx.lifecycle.e0_2 as LiveData
import app.Host
import app.audio.*
import app.bridge.*
import app.buffer.BufferProviderState.*
import app.camera.*
import app.cameraimpl.CameraState
import app.clients.*
import app.completion.*
import app.control.*
import app.core2.*
import app.device.*
import app.dispatch2.*
import app.holder.*
import app.imaging.*
import app.imaging.capture.*
import app.media.*
import app.media.sei.*
import app.model.*
import app.player.*
import app.scanner.*
import app.stream.*
import app.streamcache.*
import app.video.*
import channel.*
import com.google.android.gms.internal.mlkit_vision_face_bundled.ac_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.yandex.mapkit.offline_cache.internal.*
import common.ParsableByteArray
import concurrent.FutureCompleter
import detection.parcel.DetectionResult
import dispatch.EventDispatcher
import extractor.TrackOutput
import futures.PendingResult
import io.appmetrica.analytics.flutter.pigeon.Pigeon
import io.appmetrica.analytics.impl.*
import io.appmetrica.analytics.location.impl.u_2
import io.flutter.plugins.camera.*
import io.flutter.view.TextureRegistry
import io.sentry.h_2
import java.util.concurrent.*
import java.util.concurrent.TimeUnit.SECONDS
import messaging.Messenger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * Records every value, error and throwable it receives into one list in call order, so tests
 * assert the full sequence; notImplemented leaves no trace.
 */
class Got : EventSink, MethodResult, y1_2 {
    val sent = ArrayList<Any?>()
    override fun success(event: Any?) { sent += event }
    /**
     * Errors are stored as "code:message" text, which the scanner test splits on ':' to compare
     * only the codes.
     */
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { sent += "$errorCode:$errorMessage" }
    override fun notImplemented() {}
    override fun a(value: Any?) { sent += value }
    override fun onError(error: Throwable) { sent += error }
}

@RunWith(RobolectricTestRunner::class)
class DispatchTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Runs each task on the calling thread, so callbacks handed this executor have finished before
     * the next statement.
     */
    private val direct = Executor { it.run() }
    /**
     * Runs all work queued on the main looper; needed wherever the code under test posts there
     * instead of using the given executor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun ad(target: Any, kind: Int = 0) = CallbackAdapter(target, kind)
    /**
     * Builds and runs the task at once on the test thread, so any exception it throws reaches the
     * caller and assertThrows can see it.
     */
    private fun rt(target: Any?, kind: Int, payload: Any?) = RecorderTask(target, kind, payload).run()
    /**
     * Registers camera "0" with default characteristics on every call, so camera classes that open
     * "0" can find it.
     */
    private fun cameraManager() = context.getSystemService(CameraManager::class.java)!!
        .also { shadowOf(it).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics()) }

    @Test
    fun audioSource() {
        val recorder = Recorder()
        val source = AudioSource(direct).apply { setCallback(direct, CallbackHolder(recorder, recorder)) }
        // A started source with sending wanted, so an active buffer provider is the only thing
        // still needed to begin sending.
        source.apply { state = AudioSourceState.STARTED; sendingRequested = true }
        val old = BufferProvider(direct)
        rt(source, 1, old)
        old.setState(ACTIVE)
        source.sendingRequested = false
        BufferStateListener(source, old).a(ACTIVE)
        assertTrue(source.bufferProviderState == ACTIVE && source.sending)
        source.sendingRequested = true
        // Listener bound to old before the provider is replaced; once old is no longer current,
        // its ACTIVE and error reports must change nothing.
        val stale = BufferStateListener(source, old)
        source.setBufferProvider(BufferProvider(direct))
        stale.a(ACTIVE)
        stale.onError(AudioSourceException("", null))
        val current = BufferStateListener(source, source.bufferProvider)
        // An IllegalStateException from the current provider is not passed on as an audio error,
        // while the AudioSourceException below is.
        current.onError(IllegalStateException())
        assertFalse(source.bufferProviderState == ACTIVE || source.sending || recorder.audioError != null)
        val error = AudioSourceException("mic", null)
        current.onError(error)
        source.reportAmplitude(0.5)
        source.sourceSilenced = true
        // Two refreshes with the same silenced state yield a single status update, which the
        // statusUpdates check below expects.
        repeat(2) { source.refreshSilence() }
        assertSame(error, recorder.audioError)
        assertEquals(0.5 to listOf(true), recorder.audioAmplitude to recorder.statusUpdates)
        // With the callback cleared, a later error is dropped and the first recorded error stays
        // in place.
        source.setCallback(null, null)
        current.onError(AudioSourceException("", null))
        assertSame(error, recorder.audioError)

        // Kind 0 releases the source: state becomes RELEASED, the controller is closed and the
        // worker stopped, and the returned label names the operation.
        assertEquals("AudioSource-release", ad(source).attachListener(FutureCompleter()))
        assertTrue(source.state == AudioSourceState.RELEASED && source.controller.closed.get() && source.worker.stopped)
        assertNull(ac_2.a(ad(source)).get(1, SECONDS))
        // Handing a buffer provider to a released source fails with AssertionError, so callers
        // must not do this after release.
        assertThrows(AssertionError::class.java) { rt(source, 1, old) }
    }

    @Test
    fun callbackTask() {
        val recorder = Recorder()
        // Three reports, true, true and false, from the recorder's own callback run.
        for (silenced in listOf(true, true, false)) CallbackTask(CallbackHolder(recorder, recorder), silenced, 0).run()
        val source = AudioSource(direct)
        // The source is not started yet, so kind 1 leaves reportedSilence unset; the same call
        // after STARTED records it.
        CallbackTask(AudioCallback(source), true, 1).run()
        assertNull(source.reportedSilence)
        source.state = AudioSourceState.STARTED
        CallbackTask(AudioCallback(source), true, 1).run()
        val kb = Kb().also { CallbackTask(it, true, 3).run() }
        val player = PlayerImpl()
        player.listeners.listeners.add { flag, event -> recorder.statusUpdates.add(flag == 23 && (event as h_2).value) }
        for (enabled in listOf(true, true, false)) CallbackTask(CallbackHolder(null, PlayerListener(player)), enabled, 6).run()
        // Two entries per three-report run means the repeated true in each run produces no extra
        // update.
        assertEquals(listOf(true, false, true, false), recorder.statusUpdates)
        assertTrue(source.reportedSilence!! && kb.enabled)

        val stream = StateStreamHandler()
        val sink = Got().also { stream.onListen(null, it) }
        // The change reaches the sink only after idle(), so the handler delivers it through the
        // main looper.
        stream.onStateChanged(false)
        idle()
        assertEquals(listOf<Any?>(false), sink.sent)

        val camera = CameraHandle(cameraManager(), "0", null, direct)
        // An unavailable camera keeps the handle in PENDING_OPEN; becoming available moves it on
        // to OPENING.
        camera.onAvailabilityChanged(false)
        assertEquals(CameraState.PENDING_OPEN, camera.state)
        camera.onAvailabilityChanged(true)
        assertTrue(camera.cameraAvailable && camera.state == CameraState.OPENING)

        val control = DeviceControl(direct)
        val coordinator = ControlCoordinator(control, direct)
        // An update requested while inactive is held until setActive(true), which performs one
        // session update, completes it with null and clears the pending flag and completer.
        val update = PendingResult().also { coordinator.requestUpdate(it) }
        coordinator.setActive(true)
        assertNull(update.get(1, SECONDS))
        assertTrue(control.sessionUpdates == 1 && coordinator.completer == null && !coordinator.pendingUpdate)
        val waiting = PendingResult().also { coordinator.completer = it }
        coordinator.setActive(true)
        // A completer still waiting when the coordinator goes inactive fails with an exception
        // whose cause is an i0_2.
        coordinator.setActive(false)
        assertTrue(assertThrows(ExecutionException::class.java) { waiting.get(1, SECONDS) }.cause is i0_2)
    }

    @Test
    fun observables() {
        val got = Got()
        a1_2(7).c(direct, got)
        val adapter = s1(got)
        rt(adapter, 8, t1_2(8))
        adapter.a.set(false)
        rt(adapter, 8, t1_2(9))
        // The assertion expects 7 and 8 to arrive but not 9, which is sent after the adapter's a
        // flag was cleared.
        assertEquals(listOf<Any?>(7, 8), got.sent)

        val wrapper = ObservableWrapper()
        // Fetching before any value exists gives a future that fails with IllegalStateException
        // once the main looper runs.
        val empty = wrapper.fetchData() as Future<*>
        idle()
        assertTrue(assertThrows(ExecutionException::class.java) { empty.get(1, SECONDS) }.cause is IllegalStateException)
        (wrapper.liveData as LiveData<t1_2>).k(t1_2("v"))
        val fetched = wrapper.fetchData() as Future<*>
        wrapper.addObserver(got)
        idle()
        // Adding and then removing the observer, each drained with idle(), must leave the LiveData
        // with no observers.
        wrapper.removeObserver(got)
        idle()
        assertTrue("v" == fetched.get(1, SECONDS) && (wrapper.liveData as LiveData<*>).observers.isEmpty())

        val surface = e1_2()
        surface.a()
        assertTrue(surface.e.isDone)
        val failed = e1_2().apply { e.completeExceptionally(RuntimeException()) }
        // When the future in e has already failed, kind 5 with a trace string throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { rt(failed, 5, "trace") }
    }

    @Test
    fun scanner() {
        val host = Host()
        val scanner = MultiHandler(host as BinaryMessenger)
        // Sending "listen" on the event channel subscribes the host, so the map posted next
        // reaches host.events after idle().
        host.call("dev.steenbakker.mobile_scanner/scanner/event", StandardCodec, "listen", null)
        scanner.postOnMain(mapOf("name" to "barcode"))
        idle()
        // Kind 10 sends "off" as an error event with code MOBILE_SCANNER_BARCODE_ERROR and null
        // details.
        rt(scanner, 10, "off")
        assertEquals(listOf(listOf(mapOf("name" to "barcode")), listOf("MOBILE_SCANNER_BARCODE_ERROR", "off", null)), host.events)

        val events = Got()
        val stream = ScannerEventHandler()
        // Published before onListen, so there is no sink yet and only the second result reaches
        // events.
        stream.publish(DetectionResult())
        idle()
        stream.onListen(null, events)
        stream.publish(DetectionResult().apply { firstText = "42"; points = arrayOf(Point(1, 2)) })
        idle()
        val barcode = events.sent.single() as Map<*, *>
        // Point corners are converted to maps of double x and y.
        assertEquals("42" to listOf(mapOf("x" to 1.0, "y" to 2.0)), barcode["rawValue"] to barcode["corners"])

        val handler = ScannerHandler()
        val reply = Got()
        val analyze = MethodCall("analyzeImage", null)
        handler.onMethodCall(analyze, reply)
        handler.onBarcodes(listOf("b"))
        // A call already answered through onBarcodes gets no second reply from this empty error.
        handler.onAnalyzeError("")
        idle()
        handler.onMethodCall(analyze, reply)
        handler.onAnalyzeError("bad")
        // Width and height of the start info come back as the "size" map of the third reply.
        handler.onStarted(reply, CameraStartInfo(3, 640.0, 480.0, 0, false, 90, 0, 2, 1))
        // Each start failure maps to its own error code; an exception of any other type falls back
        // to GENERIC.
        for (e in listOf(AlreadyStartedException(), CameraOpenException(), NoCameraException(), Exception())) handler.onStartFailed(e, reply)
        idle()
        assertEquals(listOf(mapOf("name" to "barcode", "data" to listOf("b")), "MOBILE_SCANNER_BARCODE_ERROR:bad"), reply.sent.take(2))
        assertEquals(mapOf("width" to 640.0, "height" to 480.0), (reply.sent[2] as Map<*, *>)["size"])
        assertEquals(listOf("ALREADY_STARTED", "CAMERA", "NO_CAMERA", "GENERIC").map { "MOBILE_SCANNER_${it}_ERROR" },
            reply.sent.drop(3).map { (it as String).substringBefore(':') })
    }

    @Test
    fun streamsAndProviders() {
        val session = StreamSession()
        session.holder.value = StreamRegistry().apply { store.entries["u"] = StreamCacheEntry() }
        // Kind 17 with the entry for key "u" makes the registry's cached entry valid.
        rt(session, 17, StreamEntry("u"))
        // Kind 16 initializes the download initializer it is given.
        val initializer = BackgroundDownloadInitializer().also { rt(BackgroundDownloadJob(), 16, it) }
        assertTrue(initializer.initialized && (session.holder.value as StreamRegistry).store.entries["u"]!!.valid)

        val taken = ArrayList<Any?>()
        val reader = o1_2 { taken += it.acquireLatestImage() }
        val first = ImageFrame { taken += "closed" }
        StreamListener(reader, direct).onImageAvailable(first)
        // Whatever this call adds lands at index 1 of taken and is left out of the comparison
        // below.
        CaptureNode(reader, direct).onImageAvailable {}
        val frame = Frame(5)
        rt(FrameConsumer { taken += it }, 21, frame)
        // Kind 19 releases the target and then the payload; with a null payload only the target.
        rt(ReleasableResource { taken += "a" }, 19, ReleasableResource { taken += "b" })
        rt(ReleasableResource { taken += "c" }, 19, null)
        // "closed" is absent, so the first image is recorded but never closed here.
        assertEquals(listOf(first, frame, "a", "b", "c"), taken.filterIndexed { i, _ -> i != 1 })

        val provider = BufferProvider(direct)
        val got = Got().also { provider.addObserver(direct, it) }
        repeat(2) { provider.setState(ACTIVE) }
        provider.removeObserver(got)
        provider.setState(INACTIVE)
        // On registration the observer gets the current INACTIVE state, then only changes: two
        // ACTIVE sets give one event, and nothing arrives after removal.
        assertEquals(listOf<Any?>(INACTIVE, ACTIVE), got.sent)
    }

    @Test
    fun codecEncoder() {
        val encoder = CodecEncoder("enc", direct)
        val waiting = FutureCompleter().also { encoder.acquireInputBuffer(it) }
        // The acquire waiting above is completed when input buffer 4 becomes available, and the
        // buffer is tracked until it is closed.
        encoder.onInputBufferAvailable(4)
        val buffer = waiting.future.get(1, SECONDS) as InputBuffer
        assertEquals(setOf(buffer), encoder.inputBuffers)
        buffer.close()
        val cancelled = FutureCompleter().also { encoder.acquireInputBuffer(it) }
        cancelled.future.cancel(false)
        // Closing the buffer emptied inputBuffers, and cancelling the pending acquire removed its
        // completer.
        assertTrue(encoder.inputBuffers.isEmpty() && encoder.completers.isEmpty())
        val formats = ArrayList<Any?>()
        val cb = encoder.codecCallback
        encoder.setEncoderCallback(object : EncoderCallback {
            override fun h(config: a1.c_2) { formats += config }
            override fun c(data: e1.j_2) {}
        }, direct)
        val format = MediaFormat()
        cb.onOutputFormatChanged(format)
        encoder.state = CodecEncoder.State.STARTED
        cb.onOutputFormatChanged(format)
        // An executor that rejects every task, to check that a rejected delivery is not counted.
        encoder.setEncoderCallback(encoder.encoderCallback, Executor { throw RejectedExecutionException() })
        cb.onOutputFormatChanged(format)
        rt(direct, 23, cb)
        encoder.setEncoderCallback(encoder.encoderCallback, direct)
        cb.onOutputFormatChanged(format)
        // Of four format changes only one reaches the callback, and kind 23 leaves cb.reset set.
        assertTrue(formats.size == 1 && cb.reset)

        // CodecException has no public constructor, so reflection builds one carrying error code
        // 1.
        val error = MediaCodec.CodecException::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance(1, 0, "died")
        encoder.state = CodecEncoder.State.RELEASED
        cb.onError(error)
        // An error after release is ignored; while PAUSED the same error moves the encoder to
        // ERROR and keeps the codec's code.
        assertNull(encoder.error)
        encoder.state = CodecEncoder.State.PAUSED
        cb.onError(error)
        assertTrue(encoder.state == CodecEncoder.State.ERROR && encoder.errorCode == 1)
    }

    @Test
    fun adapterImages() {
        val listener = RequestCompleteListener()
        // The future is made before onRequestComplete runs, so it must complete later with "done".
        val request = ac_2.a(ad(listener, 1)).also { listener.onRequestComplete("done") }
        assertEquals("done", request.get(1, SECONDS))
        val location = Location("gps")
        val manager = context.getSystemService(LocationManager::class.java).also { shadowOf(it).setLastKnownLocation("gps", location) }
        // Kind 15 returns the location the shadow manager holds for "gps".
        assertSame(location, ad(u_2("gps"), 15).apply_2(manager))
        val usage = context.getSystemService(UsageStatsManager::class.java).also { shadowOf(it).setCurrentAppStandbyBucket(40) }
        // The standby bucket set on the shadow is returned unchanged.
        assertEquals(40, ad(d2()).apply_2(usage))

        val reader = p1_2 { null }
        val tracker = ImageReaderTracker { assertSame(reader, it) }
        ad(tracker, 13).b(reader)
        // The tracker's callback asserts it got this reader; the single call raises acquiredCount
        // to 1.
        assertEquals(1, tracker.acquiredCount)

        val failures = ArrayList<Any?>()
        val pool = SlotPool()
        val retried = CaptureSlot(1, direct) { failures += "retried" }
        val node = j_2().apply { b = CaptureJob(7, retried, { failures += it.cause }, pool) }
        val image = ImageFrame {}
        ad(node).b { image }
        repeat(2) { ad(node).b { null } }
        val gone = IllegalStateException()
        node.b = CaptureJob(8, CaptureSlot(0, direct) { failures += "slot" }, { failures += it.cause }, pool)
        ad(node).b { throw gone }
        assertSame(image, node.image)
        // Expected failures: one null cause for the empty results, then the zero-count slot's
        // callback, then the thrown exception; "retried" never appears.
        assertEquals(listOf(null, "slot", gone), failures)
        // The retried slot ends with no pending count and waiting in the pool.
        assertEquals(0 to listOf(retried), retried.pendingCount to pool.waiting.toList())

        assertEquals(listOf(30L, 49L, 0L), listOf(1_000_000L, 2_500_000L, -5L).map { ad(FrameIndex(30, 50)).clampFrameTime(it) })
        val samples = ArrayList<String>()
        val target = SeiTarget(arrayOf(object : TrackOutput {
            override fun sampleData(data: ParsableByteArray, length: Int) { samples += "${data.readUnsignedByte()}+$length" }
            override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int) { samples += "$timeUs" }
        }))
        val cc = byteArrayOf(0x41, -1, -4, -108, 0x20)
        val sei = byteArrayOf(4, 13, -75, 0, 0x31, 0x47, 0x41, 0x39, 0x34, 3) + cc + byteArrayOf(-128)
        ad(target, 10).dispatchTimestamp(5, ParsableByteArray().apply { setData(sei.size, sei) })
        ad(target).dispatchTimestamp(6, ParsableByteArray().apply { setData(cc.size, cc) })
        // The full message and the bare payload give the same sample data, differing only in their
        // timestamps.
        assertEquals(listOf("252+3", "5", "252+3", "6"), samples)
    }

    @Test
    fun adapterCallbacks() {
        val got = ArrayList<Any?>()
        ad(ResultCallback { got += "r$it" }, 4).onSuccess(1)
        ad(ValueCallback { got += "v$it" }).onSuccess(2)
        // An exception without a message is reported by its class name.
        listOf(RuntimeException("bad"), RuntimeException()).forEach { ad(ErrorCallback { m -> got += m }).onFailure(it) }
        ad(object : ClosableClient { override fun close() { got += "closed" } }).onComplete(TaskCompletionSource<Any>().task)
        val barrier = M5().also { ad(it).onWaitFinished() }
        val processed = ProcessedImage({}, 90)
        ad(object : ImageConsumer { override fun forwardResult(image: ProcessedImage) { got += image } }).forwardResult(processed)
        assertEquals(listOf("r1", "v2", "bad", "java.lang.RuntimeException", "closed", processed), got)
        assertTrue(barrier.released)
        got.clear()
        val reply = z_2.Reply { got += (it as List<*>)[0] }
        // For kinds 22 to 27 the string passed to d is not what gets recorded; each result ends
        // with a code naming the camera setting that failed, in map order.
        mapOf(22 to x_2(reply::f), 23 to object : c0_2 { override fun success(value: Any?) = reply.f(value) },
            24 to a0_2(arrayListOf(), reply), 25 to z_2(arrayListOf(), reply), 26 to b0_2 { got += (it as e0_2).code },
            27 to y_2 { got += (it as e0_2).code }).forEach { (kind, result) -> ad(result, kind).d("ignored") }
        assertEquals(listOf("FocusPoint", "ExposureOffset", "ExposureMode", "FlashMode", "ExposurePoint", "ZoomLevel").map { "set${it}Failed" }, got)
        val sentTo = ArrayList<String>()
        val messenger = object : Messenger {
            override fun send(channel: String, message: java.nio.ByteBuffer?, callback: Messenger.Reply?) { sentTo += channel }
            override fun setMessageHandler(channel: String, handler: Messenger.Handler?) {}
        }
        val events = EventDispatcher(Handler(Looper.getMainLooper()), null, TextureEventApi(messenger, "0"), 21, false)
        ad(d_2(Camera(null, null, null, events, p_2("0", cameraManager()), null)), 0).d("x")
        // The error is posted to the main looper and sent, after idle(), on the error channel of
        // camera 0.
        idle()
        assertTrue(sentTo.single().endsWith("CameraEventApi.error.0"))
        got.clear()
        // Kind 18 encodes the config map as JSON; both replies arrive wrapped in one-element
        // lists.
        ad(Pigeon.AppMetricaConfigConverterPigeon(), 18).onMessageReply(listOf(mapOf("apiKey" to "k")), { got += it })
        ad(Pigeon.InitialDeepLinkHolderPigeon().apply { deepLink = "app://x" }).onMessageReply(null, { got += it })
        assertEquals(listOf(listOf("{\"apiKey\":\"k\"}"), listOf("app://x")), got)
        val producer = TextureRegistry.TextureSurfaceProducer()
        val preview = PreviewSurfaceRequest(Size(640, 480))
        CallbackAdapter(CameraController(), producer).provideSurface(preview)
        val surface = preview.surface!!
        // provideSurface sizes the producer to the request and hands out a valid surface.
        assertTrue(640 to 480 == producer.width to producer.height && surface.isValid)
        producer.callback.onSurfaceCleanup()
        preview.finish(0)
        // Invalidation after cleanup and finish happens asynchronously, so this polls for up to
        // about five seconds.
        for (i in 0..250) if (!(preview.invalidated && !surface.isValid)) Thread.sleep(20)
        assertTrue(preview.invalidated && !surface.isValid)
    }
}
