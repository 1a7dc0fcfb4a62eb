/*
 * Drives CallbackDispatcher, which is built from a target object and a number and forwards to
 * behaviour on that target depending on which method it is called through. The tests cover waiting
 * for a camera result, capture steps, image stream frames, ZslControl's image queue, player events
 * and stats, task completions and topic sync. Each test builds the real target, wraps it, and
 * asserts the effect seen on the target or on a sink. The shared CaptureControl is given an
 * executor that runs every task inline, so results fed to it reach waiting futures before the next
 * statement.
 */
package app.storage

import analytics.StatsCollector
import android.content.Intent
import android.hardware.camera2.CaptureResult
import android.location.Location
import android.os.PowerManager
import androidx.camera.core.impl.r2_2
import androidx.camera.core.impl.v0_2
import androidx.camera.core.impl.x1_2
import app.imaging.ImageFrame
import app.storage.CallbackDispatcher
import camera.AnalyzedImage
import capture.AePrecaptureTask
import capture.CaptureControl
import capture.PostCaptureTask
import capture.ResultWaitTask
import capture.ZslControl
import channel.EventSink
import com.google.android.gms.internal.mlkit_vision_face_bundled.ac_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import futures.CompletedFuture
import messaging.IntentWork
import messaging.TopicSync
import messaging.WakefulIntents
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import android.media.ExifInterface
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCaptureResult
import playback.FrameStats
import playback.PlayerWrapper
import player.*
import scanning.ImageStreamHandler
import scanning.OutputFormat
import text.Captions
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    /**
     * Runs each submitted Runnable on the calling thread, which keeps the capture tests
     * synchronous.
     */
    private val control = CaptureControl { it.run() }

    /**
     * Builds a CaptureResult through the Robolectric shadow, with only CONTROL_AE_STATE set.
     */
    private fun result(aeState: Int): CaptureResult = ShadowCaptureResult.newCaptureResult().also {
        Shadow.extract<ShadowCaptureResult>(it).set(CaptureResult.CONTROL_AE_STATE, aeState)
    }

    @Test
    fun waitsForConvergedResultOrTimeout() {
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        // The first wait gets a large timeout value and the later one only 1_000_000. Only the
        // later one is expected to end by timeout within the two-second get, completing with null.
        val wait = CallbackDispatcher(ResultWaitTask(control, scheduler, 5_000_000_000), 1)
        // apply(true) starts waiting and returns a future that a SEARCHING result leaves pending.
        val future = wait.apply(true)
        control.onCaptureResult(result(CaptureResult.CONTROL_AE_STATE_SEARCHING))
        assertFalse(future.isDone)
        val converged = result(CaptureResult.CONTROL_AE_STATE_CONVERGED)
        control.onCaptureResult(converged)
        // The converged result object itself becomes the future's value.
        assertSame(converged, future.get(1, TimeUnit.SECONDS))
        assertNull(CallbackDispatcher(ResultWaitTask(control, scheduler, 1_000_000), 1).apply(true).get(2, TimeUnit.SECONDS))
        // With false or null, no wait starts, and the shared NULL_RESULT future comes back
        // instead.
        assertSame(CompletedFuture.NULL_RESULT, wait.apply(false))
        assertSame(CompletedFuture.NULL_RESULT, wait.apply(null))
        // With a Mapper the dispatcher simply applies it, so 5 maps to an already completed future
        // holding 5.
        assertEquals(5, CallbackDispatcher(callbacks.Mapper { CompletedFuture(it) }, 0).apply(5).get())
    }

    @Test
    fun captureSteps() {
        assertNull(ac_2.a(CallbackDispatcher(control, 7)).get())
        val ae = AePrecaptureTask(control)
        // The precapture step completes at once here and marks the task's state as triggered.
        assertTrue(ac_2.a(CallbackDispatcher(ae, 9)).isDone && ae.state.triggered)
        assertTrue(ac_2.a(CallbackDispatcher(control, 14)).isDone)
        assertTrue(ac_2.a(CallbackDispatcher(PostCaptureTask(control), 10)).isDone)
        // These four steps share control, so the counters add up their combined effects: one
        // session update, two metering triggers and one finished still capture.
        assertEquals(listOf(1, 2, 1), listOf(control.sessionUpdates, control.meteringControl.triggers, control.stillCaptureHelper.finished))
        val config = v0_2()
        // The still capture stays pending until the callback it registered on config reports a
        // failure. That failure then surfaces from get as an ExecutionException.
        val still = ac_2.a(CallbackDispatcher(config, 11))
        assertFalse(still.isDone)
        config.callbacks.single().onCaptureFailed("lost")
        assertThrows(ExecutionException::class.java) { still.get() }

        val update = r2_2(r2_2.Builder())
        val streamUpdate = ac_2.a(CallbackDispatcher(update, 2))
        // The stream update tags the request with an Int under the streamUpdate key. The future's
        // toString shows that value in hex, so a tag of 255 would read streamUpdate[0xff].
        val tags = (update.b.g as x1_2).a
        val hash = tags["androidx.camera.video.VideoCapture.streamUpdate"] as Int
        assertTrue(streamUpdate.toString().contains(String.format("streamUpdate[0x%x]", hash)))
        // Completing with the tags finishes the future and unregisters its callback.
        update.b.callbacks.single().onCaptureCompleted(tags)
        assertTrue(streamUpdate.isDone && update.b.callbacks.isEmpty())
        // Cancelling a still-pending future also removes its callback, leaving the list empty
        // again.
        ac_2.a(CallbackDispatcher(update, 2)).cancel(true)
        assertTrue(update.b.callbacks.isEmpty())
    }

    /**
     * A Y buffer of 16 bytes, 0..15, and chroma buffers holding four samples each at every second
     * byte (20..23 and 30..33) with zeros between. 35 is passed as the format and 90 as the
     * rotation.
     */
    private fun image(): AnalyzedImage {
        val y = ByteBuffer.wrap(ByteArray(16) { it.toByte() })
        val u = ByteBuffer.wrap(byteArrayOf(20, 0, 21, 0, 22, 0, 23))
        val v = ByteBuffer.wrap(byteArrayOf(30, 0, 31, 0, 32, 0, 33))
        return AnalyzedImage(4, 4, 35, listOf(AnalyzedImage.Plane(y, 4, 1), AnalyzedImage.Plane(u, 4, 2), AnalyzedImage.Plane(v, 4, 2)), AnalyzedImage.Info(90))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageStreamFramesPerFormat() {
        // Each format must add exactly these keys to the common width, height, format and
        // rotation.
        val keys = mapOf(
            OutputFormat.JPEG to setOf("jpegImage", "cropRect"), OutputFormat.YUV_420_888 to setOf("planes", "cropRect"),
            OutputFormat.NV21 to setOf("nv21Image", "planes", "cropRect"), OutputFormat.RGBA_8888 to setOf("planes"),
        )
        for ((format, extra) in keys) {
            val sent = ArrayList<Map<*, *>>()
            val handler = ImageStreamHandler({ it.run() }, format)
            handler.eventSink = object : EventSink { override fun success(event: Any?) { sent.add(event as Map<*, *>) } }
            val image = image()
            CallbackDispatcher(handler, 0).analyze(image)
            assertEquals(setOf("width", "height", "format", "rotation") + extra, sent.single().keys)
            // NV21 is the Y bytes followed by interleaved chroma, V first:
            // 30,20,31,21,32,22,33,23, taken from every second byte of the V and U buffers.
            if (format == OutputFormat.NV21) assertArrayEquals(ByteArray(16) { it.toByte() } + byteArrayOf(30, 20, 31, 21, 32, 22, 33, 23), sent[0]["nv21Image"] as ByteArray)
            // The JPEG bytes carry the 90-degree rotation as their EXIF orientation tag.
            if (format == OutputFormat.JPEG) assertEquals(ExifInterface.ORIENTATION_ROTATE_90, ExifInterface((sent[0]["jpegImage"] as ByteArray).inputStream()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0))
            assertTrue(handler.lastFrameTime > 0)
            // Closing can lag behind delivery, so this polls for up to about two seconds before
            // asserting.
            for (i in 0..100) if (!image.closed) Thread.sleep(20)
            assertTrue(image.closed)
        }
        // No sink: nothing is encoded or stamped.
        val handler = ImageStreamHandler({ fail() }, OutputFormat.JPEG)
        CallbackDispatcher(handler, 0).analyze(image())
        assertEquals(0L, handler.lastFrameTime)
    }

    @Test
    fun zslQueueKeepsLatestImages() {
        // Capacity 2: queuing a third frame evicts the oldest and closes it.
        val zsl = ZslControl(2)
        val closed = ArrayList<Int>()
        val frames = (1..3).map { n -> ImageFrame { closed.add(n) } }
        for (frame in frames) CallbackDispatcher(zsl, 0).b { frame }
        // A null frame and a supplier that throws are both ignored, neither queued nor closed, so
        // only frame 1 is closed and frames 2 and 3 remain.
        CallbackDispatcher(zsl, 0).b { null }
        CallbackDispatcher(zsl, 0).b { throw IllegalStateException("closed reader") }
        assertEquals(listOf(1), closed)
        assertEquals(frames.drop(1), zsl.imageBuffer.images.toList())
    }

    @Test
    fun playerEventsAndStats() {
        val seen = ArrayList<Any?>()
        val listener = object : PlayerListener {
            override fun onMetadata(metadata: Metadata) { seen.add(metadata) }
            override fun onAttributes(attributes: Attributes) { seen.add(attributes) }
            override fun onCaptions(captions: Captions) { seen.add(captions) }
            override fun onParameters(parameters: Parameters) { seen.add(parameters) }
            override fun onCaptionList(captions: List<*>) { seen.add(captions) }
        }
        val current = Metadata("now")
        val events = listOf(Metadata("t"), Attributes(1, 2), Captions(listOf("hi")), current, Parameters(1f, 1f), listOf("cue"))
        // The fourth target is a PlayerWrapper rather than the Metadata itself. Its player's
        // current metadata is what reaches onMetadata, so seen still equals events.
        val targets = events.toMutableList<Any>().also { it[3] = PlayerWrapper(object : PlayerWrapper.Player { override val metadata = current }) }
        // Numbers 17 to 22 each route their target to the matching listener method, in the order
        // of events.
        for (k in 17..22) CallbackDispatcher(targets[k - 17], k).invoke(listener)
        assertEquals(events, seen)
        val stats = StatsCollector()
        val size = Dimensions(640, 480)
        CallbackDispatcher(size, 28).invoke(stats)
        // FrameStats accumulate across calls: dropped 3 + 2 = 5 and skipped 1 + 1 = 2. The
        // dimensions are stored as given.
        CallbackDispatcher(FrameStats(3, 1), 0).invoke(stats)
        CallbackDispatcher(FrameStats(2, 1), 0).invoke(stats)
        assertEquals(listOf(size, 5, 2), listOf(stats.dimensions, stats.droppedFrames, stats.skippedFrames))
    }

    @Test
    fun taskCompletionsAndTopicSync() {
        val found = ArrayList<Any?>()
        val location = Location("gps")
        val ok = TaskCompletionSource<Location>().apply { setResult(location) }
        val failed = TaskCompletionSource<Location>().apply { setException(IllegalStateException("off")) }
        CallbackDispatcher(scanning.LocationCallback { found.add(it) }, 1).onComplete(ok.task)
        // A failed task delivers null to the callback instead of its exception.
        CallbackDispatcher(scanning.LocationCallback { found.add(it) }, 1).onComplete(failed.task)
        assertEquals(listOf(location, null), found)

        val lock = RuntimeEnvironment.getApplication().getSystemService(PowerManager::class.java)!!.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "e1")
        lock.acquire()
        WakefulIntents.active[7] = lock
        // EXTRA_ID 7 selects the wake lock registered under 7 in WakefulIntents.active, and
        // completion releases it.
        CallbackDispatcher(Intent().putExtra(WakefulIntents.EXTRA_ID, 7), 25).onComplete(ok.task)
        assertFalse(lock.isHeld)
        val work = IntentWork(Intent())
        CallbackDispatcher(work, 26).onComplete(ok.task)
        // IntentWork's own completion source is completed when the outer task completes.
        assertTrue(work.completionSource.task.g())
        val scheduled = Executors.newSingleThreadScheduledExecutor().schedule({}, 1, TimeUnit.HOURS)
        // Completion cancels a scheduled future that is still pending, here one due an hour later.
        CallbackDispatcher(scheduled, 0).onComplete(ok.task)
        assertTrue(scheduled.isCancelled)

        for (enabled in listOf(true, false)) {
            val sync = TopicSync().apply { pending.add("news" to true) }
            // The pending "news" subscription reaches topics only when messaging is enabled; with
            // false it is absent afterwards.
            CallbackDispatcher(FirebaseMessaging(enabled), 0).onSuccess(sync)
            assertEquals(enabled, "news" in sync.topics)
        }
    }
}
