package app.dispatch

import android.graphics.Point
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Looper
import androidx.camera.core.impl.a1_2
import androidx.camera.core.impl.o1_2
import androidx.camera.core.impl.s1
import androidx.camera.core.impl.t1_2
import androidx.camera.core.impl.y1_2
import app.buffer.BufferProviderState
import app.camera.CaptureNode
import app.camera.Frame
import app.camera.ReleasableResource
import app.dispatch2.BufferProvider
import app.dispatch2.CodecEncoder
import app.dispatch2.EncoderCallback
import app.holder.CallbackHolder
import app.holder.ObservableWrapper
import app.imaging.ImageFrame
import app.model.CameraStartInfo
import app.scanner.*
import app.stream.*
import app.streamcache.StreamCacheEntry
import app.video.Recorder
import channel.EventSink
import channel.MethodCall
import channel.MethodResult
import com.google.android.gms.internal.mlkit_vision_face_bundled.ac_2
import concurrent.FutureCompleter
import detection.parcel.DetectionResult
import org.junit.Assert.*
import org.junit.Test
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor
import java.util.concurrent.ExecutionException
import java.util.concurrent.RejectedExecutionException

/** Records what a sink or a result is sent. */
class Replies : EventSink, MethodResult {
    val sent = ArrayList<Any?>()
    override fun success(event: Any?) { sent.add(event) }
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { sent.add("$errorCode:$errorMessage") }
    override fun notImplemented() { sent.add("notImplemented") }
}

class Values : y1_2 {
    val got = ArrayList<Any?>()
    override fun a(value: Any?) { got.add(value) }
    override fun onError(error: Throwable) { got.add(error) }
}

@RunWith(RobolectricTestRunner::class)
class GroupG2RecorderTaskTest {
    private val direct = Executor { it.run() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun audioErrorSourceAndRelease() {
        val recorder = Recorder()
        RecorderTask(CallbackHolder(recorder, recorder), 0, IllegalStateException()).run()
        assertNull(recorder.audioError)
        val error = AudioSourceException("mic", null)
        RecorderTask(CallbackHolder(recorder, recorder), 0, error).run()
        assertSame(error, recorder.audioError)

        val source = AudioSource(direct).apply { amplitude = 0.5 }
        val provider = BufferProvider(direct)
        RecorderTask(source, 1, provider).run()
        assertSame(provider, source.bufferProvider)
        RecorderTask(source, CallbackHolder(recorder, recorder)).run()
        assertEquals(0.5, recorder.audioAmplitude, 0.0)

        val released = ac_2.a(CallbackAdapter(source, 0))
        assertNull(released.get(1, SECONDS))
        assertEquals(AudioSourceState.RELEASED, source.state)
        assertTrue(source.controller.closed.get() && source.worker.stopped)
        assertTrue(provider.observers.isEmpty())
        assertNull(ac_2.a(CallbackAdapter(source, 0)).get(1, SECONDS))
        assertThrows(AssertionError::class.java) { RecorderTask(source, 1, provider).run() }
    }

    @Test
    fun observables() {
        val values = Values()
        a1_2(7).c(direct, values)
        assertEquals(listOf<Any?>(7), values.got)

        val adapter = s1(values)
        RecorderTask(adapter, 8, t1_2(8)).run()
        adapter.a.set(false)
        RecorderTask(adapter, 8, t1_2(9)).run()
        assertEquals(listOf<Any?>(7, 8), values.got)

        val wrapper = ObservableWrapper()
        val fetched = wrapper.fetchData() as java.util.concurrent.Future<*>
        idle()
        assertTrue(assertThrows(ExecutionException::class.java) { fetched.get(1, SECONDS) }.cause is IllegalStateException)
        wrapper.addObserver(values)
        idle()
        wrapper.removeObserver(values)
        idle()
        assertTrue((wrapper.liveData as androidx.lifecycle.e0_2<*>).observers.isEmpty())
    }

    @Test
    fun scannerEventsAndReplies() {
        val events = Replies()
        val stream = ScannerEventHandler()
        stream.publish(DetectionResult())
        idle()
        stream.onListen(null, events)
        stream.publish(DetectionResult().apply { firstText = "42"; points = arrayOf(Point(1, 2)) })
        idle()
        val barcode = events.sent.single() as Map<*, *>
        assertEquals("42", barcode["rawValue"])
        assertEquals(listOf(mapOf("x" to 1.0, "y" to 2.0)), barcode["corners"])

        val handler = ScannerHandler()
        val reply = Replies()
        handler.onMethodCall(MethodCall("analyzeImage", null), reply)
        handler.onBarcodes(listOf("b"))
        handler.onAnalyzeError("late")
        idle()
        handler.onMethodCall(MethodCall("analyzeImage", null), reply)
        handler.onAnalyzeError("bad image")
        handler.onStarted(reply, CameraStartInfo(3, 640.0, 480.0, 0, false, 90, 0, 2, 1))
        for (e in listOf(AlreadyStartedException(), CameraOpenException(), NoCameraException(), Exception())) handler.onStartFailed(e, reply)
        idle()
        assertEquals(mapOf("name" to "barcode", "data" to listOf("b")), reply.sent[0])
        assertEquals("MOBILE_SCANNER_BARCODE_ERROR:bad image", reply.sent[1])
        val started = reply.sent[2] as Map<*, *>
        assertEquals(mapOf("width" to 640.0, "height" to 480.0), started["size"])
        assertEquals(listOf<Any>(3L, 90, 2, 1), listOf("textureId", "sensorOrientation", "numberOfCameras", "cameraDirection").map { started[it] })
        assertEquals(listOf("ALREADY_STARTED", "CAMERA", "NO_CAMERA", "GENERIC").map { "MOBILE_SCANNER_${it}_ERROR" },
            reply.sent.drop(3).map { (it as String).substringBefore(':') })
    }

    @Test
    fun streamsNodesAndResources() {
        val session = StreamSession()
        val registry = StreamRegistry()
        registry.store.entries["u"] = StreamCacheEntry()
        session.holder.value = registry
        RecorderTask(session, 17, StreamEntry("u")).run()
        assertTrue(registry.store.entries["u"]!!.valid)

        val closed = ArrayList<Int>()
        val taken = ArrayList<ImageFrame?>()
        val reader = o1_2 { taken.add(it.acquireLatestImage()) }
        val first = ImageFrame { closed.add(1) }
        val stream = StreamListener(reader, direct)
        stream.onImageAvailable(first)
        CaptureNode(reader, direct).onImageAvailable(ImageFrame { closed.add(2) })
        assertSame(first, taken[0])
        assertEquals(2, taken.size)

        val released = ArrayList<String>()
        RecorderTask(ReleasableResource { released.add("a") }, 19, ReleasableResource { released.add("b") }).run()
        RecorderTask(ReleasableResource { released.add("c") }, 19, null).run()
        assertEquals(listOf("a", "b", "c"), released)
        val frame = Frame(5)
        var got: Frame? = null
        RecorderTask(app.camera.FrameConsumer { got = it }, 21, frame).run()
        assertSame(frame, got)
    }

    @Test
    fun bufferProviderObservers() {
        val provider = BufferProvider(direct)
        val values = Values()
        provider.addObserver(direct, values)
        provider.setState(BufferProviderState.ACTIVE)
        provider.setState(BufferProviderState.ACTIVE)
        provider.removeObserver(values)
        provider.setState(BufferProviderState.INACTIVE)
        assertEquals(listOf<Any?>(BufferProviderState.INACTIVE, BufferProviderState.ACTIVE), values.got)
    }

    @Test
    fun codecEncoder() {
        val encoder = CodecEncoder("enc", direct)
        val waiting = FutureCompleter()
        encoder.acquireInputBuffer(waiting)
        encoder.onInputBufferAvailable(4)
        val buffer = waiting.future.get(1, SECONDS) as app.dispatch2.InputBuffer
        assertEquals(setOf(buffer), encoder.inputBuffers)
        buffer.close()
        assertTrue(encoder.inputBuffers.isEmpty())
        val cancelled = FutureCompleter()
        encoder.acquireInputBuffer(cancelled)
        cancelled.future.cancel(false)
        assertTrue(encoder.completers.isEmpty())

        val formats = ArrayList<Any?>()
        encoder.setEncoderCallback(object : EncoderCallback {
            override fun h(config: a1.c_2) { formats.add(config) }
            override fun c(data: e1.j_2) {}
        }, direct)
        val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1)
        encoder.codecCallback.onOutputFormatChanged(format)
        encoder.state = CodecEncoder.State.STARTED
        encoder.codecCallback.onOutputFormatChanged(format)
        assertEquals(1, formats.size)
        encoder.setEncoderCallback(encoder.encoderCallback, Executor { throw RejectedExecutionException() })
        encoder.codecCallback.onOutputFormatChanged(format)
        RecorderTask(direct, 23, encoder.codecCallback).run()
        assertTrue(encoder.codecCallback.reset)
        encoder.setEncoderCallback(encoder.encoderCallback, direct)
        encoder.codecCallback.onOutputFormatChanged(format)
        assertEquals(1, formats.size)

        val error = MediaCodec.CodecException::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance(1, 0, "codec died")
        encoder.state = CodecEncoder.State.RELEASED
        encoder.codecCallback.onError(error)
        assertNull(encoder.error)
        encoder.state = CodecEncoder.State.PAUSED
        encoder.codecCallback.onError(error)
        assertEquals(CodecEncoder.State.ERROR, encoder.state)
        assertEquals(1 to "codec died", encoder.errorCode to encoder.errorMessage)
    }
}
