package app.dispatch

import android.app.usage.UsageStatsManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Size
import androidx.camera.core.impl.j_2
import androidx.camera.core.impl.o1_2
import androidx.camera.core.impl.p1_2
import androidx.camera.core.impl.t1_2
import app.camera.ErrorCallback
import app.camera.ResultCallback
import app.camera.ValueCallback
import app.clients.ClosableClient
import app.completion.RequestCompleteListener
import app.holder.ObservableWrapper
import app.imaging.*
import app.imaging.capture.*
import app.media.FrameIndex
import app.media.sei.SeiTarget
import com.google.android.gms.internal.mlkit_vision_face_bundled.ac_2
import com.google.android.gms.tasks.TaskCompletionSource
import common.ParsableByteArray
import extractor.TrackOutput
import io.appmetrica.analytics.flutter.pigeon.Pigeon
import io.appmetrica.analytics.impl.M5
import io.appmetrica.analytics.impl.d2
import io.appmetrica.analytics.location.impl.u_2
import io.flutter.plugins.camera.*
import io.flutter.view.TextureRegistry
import org.junit.Assert.*
import org.junit.Test
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class GroupG2CallbackAdapterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val direct = Executor { it.run() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun resolversAndManagers() {
        val wrapper = ObservableWrapper()
        (wrapper.liveData as androidx.lifecycle.e0_2<t1_2>).k(t1_2("v"))
        val fetched = wrapper.fetchData() as java.util.concurrent.Future<*>
        idle()
        assertEquals("v", fetched.get(1, SECONDS))

        val listener = RequestCompleteListener()
        val request = ac_2.a(CallbackAdapter(listener, 1))
        listener.onRequestComplete("done")
        assertEquals("done", request.get(1, SECONDS))

        val location = Location(LocationManager.GPS_PROVIDER)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        assertSame(location, CallbackAdapter(u_2(LocationManager.GPS_PROVIDER), 15).apply_2(manager))
        val usage = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usage).setCurrentAppStandbyBucket(UsageStatsManager.STANDBY_BUCKET_RARE)
        assertEquals(UsageStatsManager.STANDBY_BUCKET_RARE, CallbackAdapter(d2(), 0).apply_2(usage))
    }

    @Test
    fun imagesFramesAndCaptions() {
        val readers = ArrayList<p1_2>()
        val tracker = ImageReaderTracker { readers.add(it) }
        val reader = p1_2 { null }
        CallbackAdapter(tracker, 13).b(reader)
        assertEquals(1 to listOf(reader), tracker.acquiredCount to readers)

        val failures = ArrayList<Any>()
        val pool = SlotPool()
        val retried = CaptureSlot(1, direct) { failures.add("retried") }
        val node = j_2().apply { b = CaptureJob(7, retried, { failures.add(it.message!!) }, pool) }
        val image = ImageFrame {}
        CallbackAdapter(node, 0).b { image }
        assertSame(image, node.image)
        CallbackAdapter(node, 0).b { null }
        CallbackAdapter(node, 0).b { null }
        assertEquals(listOf("Failed to acquire latest image"), failures)
        assertEquals(0 to listOf(retried), retried.pendingCount to pool.waiting.toList())
        val last = CaptureSlot(0, direct) { failures.add("slot: " + it.cause?.message) }
        node.b = CaptureJob(8, last, { failures.add(it.message!!) }, pool)
        CallbackAdapter(node, 0).b { throw IllegalStateException("gone") }
        assertEquals(listOf("slot: gone", "Failed to acquire latest image"), failures.drop(1))
        assertEquals(1, pool.waiting.size)

        assertEquals(listOf(30L, 49L, 0L), listOf(1_000_000L, 2_500_000L, -5L).map { CallbackAdapter(FrameIndex(30, 50), 0).clampFrameTime(it) })

        val samples = ArrayList<String>()
        val output = object : TrackOutput {
            override fun sampleData(data: ParsableByteArray, length: Int) { samples.add("${data.readUnsignedByte()}+$length") }
            override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int) { samples.add("$timeUs") }
        }
        val target = SeiTarget(arrayOf(output))
        val cc = byteArrayOf(0x41, 0xFF.toByte(), 0xFC.toByte(), 0x94.toByte(), 0x20)
        val sei = byteArrayOf(4, 13, 0xB5.toByte(), 0, 0x31, 0x47, 0x41, 0x39, 0x34, 3) + cc + byteArrayOf(0x80.toByte())
        CallbackAdapter(target, 10).dispatchTimestamp(5, ParsableByteArray().apply { setData(sei.size, sei) })
        CallbackAdapter(target, 0).dispatchTimestamp(6, ParsableByteArray().apply { setData(cc.size, cc) })
        assertEquals(listOf("252+3", "5", "252+3", "6"), samples)
    }

    @Test
    fun resultCallbacksAndErrors() {
        val got = ArrayList<Any?>()
        CallbackAdapter(ResultCallback { got.add("result $it") }, 4).onSuccess(1)
        CallbackAdapter(ValueCallback { got.add("value $it") }, 0).onSuccess(2)
        CallbackAdapter(ErrorCallback { got.add(it) }, 0).onFailure(RuntimeException("bad"))
        CallbackAdapter(ErrorCallback { got.add(it) }, 0).onFailure(RuntimeException())
        val client = object : ClosableClient { override fun close() { got.add("closed") } }
        CallbackAdapter(client, 0).onComplete(TaskCompletionSource<Any>().task)
        val barrier = M5()
        CallbackAdapter(barrier, 0).onWaitFinished()
        val processed = ProcessedImage({}, 90)
        CallbackAdapter(object : ImageConsumer { override fun forwardResult(p1: ProcessedImage) { got.add(p1) } }, 0).forwardResult(processed)
        assertEquals(listOf("result 1", "value 2", "bad", "java.lang.RuntimeException", "closed", processed), got)
        assertTrue(barrier.released)

        val codes = ArrayList<Any?>()
        val reply = z_2.Reply { codes.add((it as List<*>)[0]) }
        val results = mapOf(22 to x_2 { codes.add((it as List<*>)[0]) }, 23 to object : c0_2 { override fun success(value: Any?) { codes.add((value as List<*>)[0]) } },
            24 to a0_2(arrayListOf(), reply), 25 to z_2(arrayListOf(), reply), 26 to b0_2 { codes.add((it as e0_2).code) }, 27 to y_2 { codes.add((it as e0_2).code) })
        results.forEach { (kind, result) -> CallbackAdapter(result, kind).d("ignored") }
        assertEquals(listOf("FocusPoint", "ExposureOffset", "ExposureMode", "FlashMode", "ExposurePoint", "ZoomLevel").map { "set${it}Failed" }, codes)

        val replies = ArrayList<Any?>()
        CallbackAdapter(Pigeon.AppMetricaConfigConverterPigeon(), 18).onMessageReply(listOf(mapOf("apiKey" to "k")), { replies.add(it) })
        CallbackAdapter(Pigeon.InitialDeepLinkHolderPigeon().apply { deepLink = "app://x" }, 0).onMessageReply(null, { replies.add(it) })
        assertEquals(listOf(listOf("{\"apiKey\":\"k\"}"), listOf("app://x")), replies)
    }

    @Test
    fun previewSurface() {
        val producer = TextureRegistry.TextureSurfaceProducer()
        val request = PreviewSurfaceRequest(Size(640, 480))
        CallbackAdapter(app.camera.CameraController(), producer).provideSurface(request)
        assertEquals(640 to 480, producer.width to producer.height)
        val surface = request.surface!!
        assertTrue(surface.isValid)
        producer.callback.onSurfaceCleanup()
        assertTrue(request.invalidated)
        request.finish(0)
        Thread.sleep(200)
        assertFalse(surface.isValid)
    }
}
