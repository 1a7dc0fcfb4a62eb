/*
 * Runs DispatchRunnable(target, taskId, argument) for each task id and checks the target
 * afterwards; the id picks the operation applied to the argument. Rec records every call through
 * the result, encoder and messenger interfaces it implements, and answers each send with an
 * encoded empty list so replies complete. pending builds a capture request whose callbacks resume
 * a coroutine continuation into outcome and append images or bitmaps to delivered; by default it
 * marks the image as captured, which the final-result ids require first. Tests that post to the
 * main looper idle it before checking.
 */
package app.dispatch2

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.ExifInterface
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Size
import android.view.Surface
import channel.TextureEventApi
import dispatch.EventDispatcher
import events.GlobalEventApi
import messaging.Messenger
import io.appmetrica.analytics.impl.B0
import io.appmetrica.analytics.impl.T
import io.appmetrica.analytics.impl.u0_2
import io.appmetrica.analytics.impl.xb_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.flutter.plugins.camera.Camera
import io.flutter.plugins.camera.f0_2
import io.flutter.plugins.camera.j0_2
import io.flutter.plugins.camera.p_2
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * Native graphics so bitmaps really encode and decode, which the pixel colour check relies on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DispatchRunnableTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Records what each interface of the jobs is told; as a messenger it answers every message with success. */
    class Rec : e1.n_2, io.flutter.plugins.camera.c0_2, io.flutter.plugins.camera.s0_2, channel.MethodResult, Messenger, a0.d_2 {
        val got = ArrayList<Any?>()
        override fun h(config: a1.c_2) { got += config }
        override fun c(data: e1.j_2) { got += data }
        override fun success(value: Any?) { got += value }
        override fun a(error: Throwable) { got += error }
        // Errors are stored as a code-and-message list so they compare apart from plain values.
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { got.add(listOf(errorCode, errorMessage)) }
        override fun a(provider: ra.a_2<*>) { got += provider }
        override fun setMessageHandler(channel: String, handler: Messenger.Handler?) {}
        override fun send(channel: String, message: ByteBuffer?, reply: Messenger.Reply?) {
            got += channel
            // Each message is decoded with the camera codec so tests compare plain lists.
            got += f0_2.a.decodeMessage(message)
            reply?.reply(f0_2.a.encodeMessage(listOf<Any>()))
        }
    }

    private val rec = Rec()
    /**
     * Set when the continuation is resumed; stays null while a capture is still waiting.
     */
    private var outcome: Result<Boolean>? = null
    private val continuation = bg.f_2<Boolean>(Continuation(EmptyCoroutineContext) { outcome = it })
    /**
     * Receives the images and bitmaps a request passes on.
     */
    private val delivered = ArrayList<Any>()

    private fun run(target: Any?, taskId: Int, argument: Any?) = DispatchRunnable(target, taskId, argument).run()

    /**
     * With captured true the request is marked as having its image captured; false leaves it
     * unmarked to test the order check.
     */
    private fun pending(callbacks: za.c_2? = za.c_2(null, null, continuation), captured: Boolean = true) =
        f0.p_2(f0.f_2(Runnable::run, callbacks, { delivered += it }, { delivered += it })).also { if (captured) it.c.b.j(null) }

    /**
     * The plugin gets an activity that is built but not created.
     */
    private fun plugin() = w6.v_2(Robolectric.buildActivity(androidx.fragment.app.c0_2::class.java).get(), pa.f_2())

    @Test
    fun encoderOutputsTakeFormatDataAndSurface() {
        val format = MediaFormat()
        // Ids 0 and 1 forward format and data to the encoder callback.
        run(rec, 0, format)
        assertSame(format, (rec.got[0] as a1.c_2).a)
        val data = e1.j_2(ByteBuffer.allocate(1), 5)
        run(rec, 1, data)
        assertSame(data, rec.got[1])
        val output = e1.l()
        val surface = Surface(SurfaceTexture(0))
        // Id 2 stores the surface on the output.
        run(output, 2, surface)
        assertSame(surface, output.a)
    }

    @Test
    fun loaderReadsUri() {
        val file = File(context.cacheDir, "in.bin").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val loader = e3.b_2(context)
        // Id 3 reads every byte at the file Uri into the loader.
        run(loader, 3, Uri.fromFile(file))
        assertEquals(listOf<Byte>(1, 2, 3), loader.a!!.toList())
    }

    @Test
    fun processorDropsRunWorkAndWorkerCancelsWithItsResult() {
        val processor = e6.g_2()
        val id = m6.j_2("work", 0)
        processor.a += id
        processor.b += java.util.function.BiConsumer { i, reschedule -> delivered.add(listOf(i, reschedule)) }
        // Id 4 removes the work id and tells each listener it will not be rescheduled.
        run(processor, 4, id)
        assertTrue(processor.a.isEmpty())
        assertEquals(listOf(listOf(id, false)), delivered)
        val worker = e6.r_2()
        val inner = ga.h_2()
        run(worker, 5, inner)
        assertTrue(!inner.isCancelled)
        worker.q.cancel(false)
        // Id 5 cancels the given future only once the worker's own future is cancelled.
        run(worker, 5, inner)
        assertTrue(inner.isCancelled)
    }

    @Test
    fun backDispatcherGetsActivityInvoker() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.c0_2::class.java).create().get()
        val dispatcher = f.b0_2()
        run(activity, 6, dispatcher)
        assertSame(activity.onBackInvokedDispatcher, dispatcher.a)
    }

    @Test
    fun captureErrorEndsCaptureAsFailed() {
        val request = pending()
        // A capture error marks the request and resumes the continuation with false.
        run(f0.n_2(request), 7, e0.y0_2("failed", null))
        assertTrue(request.h)
        assertEquals(false, outcome!!.getOrThrow())
    }

    @Test
    fun capturedImageGoesToRequestUnlessAborted() {
        val image = e0.c1_2()
        run(f0.n_2(pending()), 8, image)
        assertEquals(listOf(image), delivered)
        val aborted = pending().apply { g = true }
        run(f0.n_2(aborted), 8, image)
        // An aborted request does not deliver the image, so delivered keeps one entry, and the
        // image's a flag is set.
        assertTrue(image.a && delivered.size == 1)
    }

    @Test
    fun savedResultWithoutMatrixOrLocationEndsCaptureAsSaved() {
        val plugin = plugin()
        val request = pending(za.c_2(null, plugin, continuation, m6.s_2()))
        run(f0.n_2(request), 9, za.c_2(null, Uri.fromFile(File(context.cacheDir, "none.jpg"))))
        // With no colour matrix and no location to wait for, the saved result resumes with true at
        // once.
        assertEquals(true, outcome!!.getOrThrow())
    }

    @Test
    fun postviewBitmapGoesToRequestWithoutOrderCheck() {
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // Id 10 delivers the bitmap even though the request was not marked captured.
        run(f0.n_2(pending(captured = false)), 10, bitmap)
        assertEquals(listOf(bitmap), delivered)
    }

    @Test
    fun pipelineRemovesRequest() {
        val pipeline = f0.r_2()
        val request = pending()
        pipeline.e += request
        // Id 11 removes the request from the pipeline's list.
        run(pipeline, 11, request)
        assertTrue(pipeline.e.isEmpty())
    }

    @Test
    fun savedImageGetsColourMatrixKeepsExifAndWaitsForLocation() {
        val file = File(context.cacheDir, "shot.jpg")
        val red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { red.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_MAKE, "maker"); saveAttributes() }
        val plugin = plugin()
        // Swaps red and blue.
        plugin.n = listOf(0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1.0, 0, 0, 0, 0, 0, 0, 0, 1, 0)
        plugin.j.a = true
        plugin.k = za.c_2(null, q2.i0_2())
        // Location permission is granted so the save waits for a location before finishing.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val metadata = m6.s_2()
        run(f0.f_2(Runnable::run, za.c_2(null, plugin, continuation, metadata), null, null), 12, za.c_2(null, Uri.fromFile(file)))
        val pixel = BitmapFactory.decodeFile(file.path).getPixel(1, 1)
        // The file was rewritten through the matrix, yet its EXIF tag survives.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50)
        assertEquals("maker", ExifInterface(file.path).getAttribute(ExifInterface.TAG_MAKE))
        // No outcome until the main looper runs, because the location step is posted there.
        assertEquals(null, outcome)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, outcome!!.getOrThrow())
    }

    @Test
    fun captureErrorNeedsCallbacks() {
        val request = f0.f_2(Runnable::run, za.c_2(null, null, continuation), null, null)
        run(request, 13, e0.y0_2("failed", null))
        assertEquals(false, outcome!!.getOrThrow())
        val alone = f0.f_2(Runnable::run, null, null, null)
        // A request without callbacks cannot report the error and throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { run(alone, 13, e0.y0_2("failed", null)) }
    }

    @Test
    fun optionalProviderTakesProviderOnceAndTellsHandler() {
        val provider = fa.r_2<Any?>(rec)
        val given = ra.a_2<Any?> { 5 }
        run(provider, 14, given)
        assertEquals(5, provider.get())
        assertEquals(listOf(given), rec.got)
        // The provider accepts one value and reports it to rec; a second one throws.
        assertThrows(IllegalStateException::class.java) { run(provider, 14, given) }
    }

    @Test
    fun lazySetQueuesUntilResolved() {
        val set = fa.q_2<Any?>()
        run(set, 15, ra.a_2<Any?> { 1 })
        // While b is null the provider is kept in a; once b is a set, the next value, 2, goes
        // straight into it.
        assertEquals(1, set.a.size)
        set.b = HashSet()
        run(set, 15, ra.a_2<Any?> { 2 })
        assertEquals(setOf(2), set.b)
    }

    @Test
    fun guardedTaskClearsSessionThenSetsItFromHandlerUnderGuard() {
        val session = g3.s_2().apply { D.set("old"); x = "x" }
        val owner = g3.c_2(session)
        val handler = app.core2.MultiHandler(0)
        // Id 16 clears the session and runs the nested id 17 task, which stores the handler paired
        // with x, and the owner's d ends at 1.
        run(owner, 16, DispatchRunnable(session, 17, handler))
        val state = session.D.get() as za.c_2
        assertSame(handler, state.a)
        assertEquals("x", state.b)
        assertEquals(1, owner.d)
    }

    @Test
    fun threadFactoryAppliesPriority() {
        var priority = 0
        // The priority is read inside the new thread, after the factory applied it.
        val thread = ga.a_2("worker", Process.THREAD_PRIORITY_BACKGROUND, null).newThread { priority = Process.getThreadPriority(Process.myTid()) }
        thread.start()
        thread.join()
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority)
    }

    @Test
    fun callableResultOrExceptionGoesToFuture() {
        val future = ga.h_2()
        // Id 19 calls the callable and completes the future with its value or with its exception.
        run(Callable { 42 }, 19, za.c_2(null, future))
        assertEquals(42, future.get())
        val failed = ga.h_2()
        run(Callable { throw java.io.IOException("no") }, 19, za.c_2(null, failed))
        assertTrue(assertThrows(ExecutionException::class.java) { failed.get() }.cause is java.io.IOException)
    }

    @Test
    fun resultsAnswerErrorsAndValues() {
        run(rec, 20, IllegalStateException("boom"))
        run(rec, 24, yd.a_2(1.5))
        run(rec, 27, "value")
        // An exception is answered as an error coded with its simple class name and a message
        // starting "Caught"; ids 24 and 27 answer plain values.
        assertEquals(listOf(listOf("IllegalStateException", "Caught IllegalStateException: boom"), 1.5, "value"), rec.got)
    }

    @Test
    fun analyticsComponentsTakeTheirValues() {
        val reporter = B0()
        val details = PluginErrorDetails("crash")
        // Id 21 stores the details as the first argument of the reporter's first report.
        run(reporter, 21, details)
        assertSame(details, reporter.reports[0][0])
        val component = u0_2()
        run(component, 22, context)
        assertSame(context, component.a)
        val values = xb_2()
        run(values, 23, T("t"))
        assertEquals("t", values.a[0].a)
    }

    @Test
    fun cameraStateIsSentOnInitialized() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 1)
        val manager = context.getSystemService(CameraManager::class.java)!!
        shadowOf(manager).addCamera("0", characteristics)
        val events = EventDispatcher(Handler(Looper.getMainLooper()), GlobalEventApi(rec, 21), TextureEventApi(rec, "0"), 21, false)
        val camera = Camera(null, null, null, events, p_2("0", manager), null)
        // The event is posted to the main looper handler, so it is sent only after idle().
        run(io.flutter.plugins.camera.c_2(camera), 25, fe.b_2(Size(640, 480)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("dev.flutter.pigeon.camera_android.CameraEventApi.initialized.0", rec.got[0])
        // The payload carries the preview size as doubles, then the modes and flags.
        assertEquals(listOf(listOf(listOf(640.0, 480.0), "auto", "auto", true, false)), rec.got[1])
    }

    @Test
    fun orientationAndErrorEventsAreSent() {
        // With no handler the dispatcher sends at once, so no idle() is needed.
        val events = EventDispatcher(null, GlobalEventApi(rec, 21), TextureEventApi(rec, "3"), 21, false)
        run(events, 26, pd.g_2.LANDSCAPE_LEFT)
        run(events, 28, "broken")
        assertEquals(listOf(
            "dev.flutter.pigeon.camera_android.CameraGlobalEventApi.deviceOrientationChanged", listOf(j0_2.LANDSCAPE_LEFT),
            "dev.flutter.pigeon.camera_android.CameraEventApi.error.3", listOf("broken")), rec.got)
    }

    @Test
    fun localAuthShowsPrompt() {
        val prompt = androidx.fragment.app.j0_2()
        // Id 29 gives the prompt the stored text.
        run(io.flutter.plugins.localauth.c_2("prompt"), 29, prompt)
        assertEquals("prompt", prompt.b)
    }

    @Test
    fun captureCallbacksRejectResultBeforeImageCaptured() {
        val early = pending(captured = false)
        // Without the captured mark, id 7 throws with the ordering message and id 9 also throws.
        val error = assertThrows(IllegalStateException::class.java) { run(f0.n_2(early), 7, e0.y0_2("failed", null)) }
        assertEquals("onImageCaptured() must be called before onFinalResult()", error.message)
        assertThrows(IllegalStateException::class.java) { run(f0.n_2(early), 9, za.c_2(null, null)) }
        // Neither call resumes the continuation.
        assertEquals(null, outcome)
    }
}
