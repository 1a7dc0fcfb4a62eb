/*
 * Robolectric tests that drive CameraHelper through an in-memory messenger. Each call's arguments
 * are encoded into a list, sent on the CameraApi channel, and the reply list is decoded. The c1
 * tests cover the camera API channels, error-code mapping and recording failures. c2 checks how
 * the video encoder's bitrate and frame rate are derived. c3 to c5 build other configuration
 * objects through CameraHelper's constructors and check which argument lands in which field, which
 * defaults apply and which properties are required. cameraApi must run before any call, so that
 * handlers are registered on the messenger.
 */
package app

import android.app.Activity
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaCodecInfo.CodecProfileLevel
import android.util.Range
import android.util.Size
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.f_2
import app.camera.CameraHelper
import encoder.ConfigBuilder
import encoder.EncoderConfig
import encoder.EncoderDataSpace
import features.FeatureSet
import focus.AutoFocusSetting
import inject.ObjectSource
import installation.RegistrationState
import io.flutter.embedding.engine.renderer.l
import io.flutter.plugins.camera.Camera
import io.flutter.plugins.camera.e0_2
import io.flutter.plugins.camera.f0_2
import io.flutter.plugins.camera.j0_2
import io.flutter.plugins.camera.n0_2
import io.flutter.plugins.camera.o0_2
import io.flutter.plugins.camera.q0_2
import io.flutter.plugins.camera.s0_2
import io.flutter.plugins.camera.t0_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import jpeg.JpegQualitySetting
import messaging.Messenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import platform.ScreenOrientation
import signin.AccountOptions
import stream.EventStream
import permissions.PermissionChecker

@RunWith(RobolectricTestRunner::class)
class CameraTest {

    /** The host's messenger: a message goes straight to the handler registered on its channel. */
    private val handlers = HashMap<String, Messenger.Handler>()
    /**
     * Delivery is synchronous: send calls the handler on the caller's thread. getValue throws
     * NoSuchElementException when no handler is registered for the channel.
     */
    private val messenger = object : Messenger {
        override fun send(channel: String, message: ByteBuffer?, callback: Messenger.Reply?) =
            handlers.getValue(channel).onMessage(message) { callback?.reply(it) }
        override fun setMessageHandler(channel: String, handler: Messenger.Handler?) {
            // A null handler unregisters the channel; the first test relies on this to check that
            // setUp with null removes every pigeon channel.
            if (handler == null) handlers.remove(channel) else handlers[channel] = handler
        }
    }
    /**
     * setup drives the activity through its lifecycle up to resumed, giving the tests a live
     * context and a CameraManager to shadow.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Prefixes op with the CameraApi channel name, encodes the arguments as one list and decodes
     * the reply. This works only because the messenger replies before send returns; otherwise
     * reply would still be null at decode time.
     */
    private fun call(op: String, vararg args: Any?): List<*> {
        var reply: ByteBuffer? = null
        messenger.send("dev.flutter.pigeon.camera_android.CameraApi.$op", f0_2.a.encodeMessage(args.toList())) { reply = it }
        return f0_2.a.decodeMessage(reply) as List<*>
    }

    private fun cameraApi(): CameraHelper {
        // Registers one front-facing camera with id 0 in the shadow CameraManager, so that create
        // with "0" finds it and the lens facing can be asserted later.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(activity.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        return CameraHelper(activity, messenger, PermissionChecker(), null, l())
    }

    /**
     * Builds a method call in the codec's binary layout, the method name followed by a null
     * argument, as the image stream channel expects for listen and cancel.
     */
    private fun stream(method: String): ByteBuffer {
        val out = ByteArrayOutputStream()
        f0_2.a.writeValue(out, method)
        f0_2.a.writeValue(out, null)
        return ByteBuffer.wrap(out.toByteArray())
    }

    @Test
    fun c1CameraApiThroughChannels() {
        val api = cameraApi()
        // An error comes back as code, message and details.
        assertEquals(listOf("cameraNotFound", "Camera not found. Please call the 'create' method before calling 'initialize'.", null), call("initialize", n0_2.JPEG))
        // create succeeds only because cameraApi registered camera 0; the preset and maxFps checks
        // show its media settings come from the second argument.
        assertEquals(listOf(0L), call("create", "0", o0_2(q0_2.HIGH, 15L, 30L, 200000L, true)))
        val camera = api.camera as Camera
        assertEquals(resolution.ResolutionLevel.high, camera.mediaSettings.preset)
        assertEquals(30, camera.mediaSettings.maxFps)
        // After create, initialize succeeds with an empty reply, and the NV21 choice is stored as
        // image format 17.
        assertEquals(listOf(null), call("initialize", n0_2.NV21))
        assertEquals(17, camera.imageFormat)
        call("lockCaptureOrientation", j0_2.LANDSCAPE_LEFT)
        assertEquals(ScreenOrientation.LANDSCAPE_LEFT, camera.a.sensorOrientation.lockedCaptureOrientation)
        call("setJpegImageQuality", 40L)
        assertEquals(40, (camera.a.entries["JPEG_QUALITY"] as JpegQualitySetting).quality)

        // Starting a recording also marks the auto-focus setting as recording; stopping it clears
        // that mark again.
        assertEquals(listOf(null), call("startVideoRecording", true))
        assertTrue(camera.u && (camera.a.entries["AUTO_FOCUS"] as AutoFocusSetting).recordingVideo)
        assertEquals(CameraCharacteristics.LENS_FACING_FRONT, camera.d)
        val imageStream = "plugins.flutter.io/camera_android/imageStream"
        // listen installs an image stream sink and cancel clears it; this channel takes a
        // method-call envelope rather than the pigeon argument list.
        messenger.send(imageStream, stream("listen"), null)
        assertNotNull(camera.imageStreamSink)
        messenger.send(imageStream, stream("cancel"), null)
        assertNull(camera.imageStreamSink)

        // The reply's first element is the path of the finished recording, which must exist on
        // disk.
        val path = call("stopVideoRecording")[0] as String
        assertTrue(path.endsWith(".mp4") && File(path).exists() && !camera.u)
        assertTrue(!(camera.a.entries["AUTO_FOCUS"] as AutoFocusSetting).recordingVideo)
        // Not recording any more: an empty path, nothing touched.
        assertEquals(listOf(""), call("stopVideoRecording"))
        // An operation CameraHelper has no method for.
        assertEquals("error", call("takePicture", mapOf<String, Any>())[0])

        // Passing null tears down the API, unregistering every pigeon channel handler.
        CameraHelper.setUp(messenger, null)
        assertTrue(handlers.keys.none { it.startsWith("dev.flutter.pigeon") })
    }

    @Test
    fun c1ErrorCodes() {
        val codes = ArrayList<String>()
        // The two result objects take a value or no value on success, and both collect errors into
        // codes.
        val result = object : s0_2 {
            override fun success(value: Any?) {}
            // Only the last four characters of the message are kept, so the check depends only on
            // the end of the message.
            override fun a(error: Throwable) { codes.add((error as e0_2).code + ":" + error.message!!.takeLast(4)) }
        }
        val voidResult = object : t0_2 {
            override fun success() {}
            override fun a(error: Throwable) = result.a(error)
        }
        CameraHelper.reportError(CameraAccessException(CameraAccessException.CAMERA_ERROR, "busy"), result)
        CameraHelper.reportError(IllegalStateException("bad"), result)
        CameraHelper.reportCompletionError(CameraAccessException(CameraAccessException.CAMERA_ERROR, "gone"), voidResult)
        CameraHelper.reportCompletionError(RuntimeException("x"), voidResult)
        // CameraAccessException maps to code CameraAccess and anything else maps to error, on both
        // reporting paths.
        assertEquals(listOf("CameraAccess:busy", "error:bad", "CameraAccess:gone", "error:x"), codes)
    }

    @Test
    fun c1RecordingFaults() {
        val api = cameraApi()
        call("create", "0", o0_2(q0_2.LOW, null, null, null, false))
        // The device was never opened (no initialize): the flag and the file are cleared.
        assertEquals("videoRecordingFailed", call("startVideoRecording", false)[0])
        assertEquals(listOf(""), call("stopVideoRecording"))
        // A cache dir that is a file: no temporary file can be made.
        val cache = activity.cacheDir
        // Replacing the cache directory with a plain file at the same path makes creating the
        // temporary video file fail.
        cache.deleteRecursively()
        cache.createNewFile()
        assertEquals("cannotCreateFile", call("startVideoRecording", false)[0])
        assertNull((api.camera as Camera).w)
    }

    /**
     * Passes an HEVC mime type, a 1 to 3 Mbps bitrate range, a 1280 x 720 target, source values of
     * 9 Mbps at 60 fps in 1920 x 1080 with 8 bits, a 10-bit ColorRange and the given operating
     * range; get builds the EncoderConfig.
     */
    private fun encoderConfig(range: Range<Int>, timebase: Timebase?) = CameraHelper(
        "video/hevc", timebase, spec.EncoderSpec(Range(1_000_000, 3_000_000)), Size(1280, 720),
        f_2(9_000_000, 60, 1920, 1080, CodecProfileLevel.HEVCProfileMain10HDR10, 8), video.ColorRange(10), range, 0
    ).get() as EncoderConfig

    @Test
    fun c2VideoEncoderConfig() {
        val config = encoderConfig(Range(15, 30), Timebase.UPTIME)
        // 60 fps clamped into [15, 30]; 9 Mbps * 10/8 * 30/60 * (1280/1920) * (720/1080) = 2.5 Mbps.
        assertEquals(30, config.frameRate)
        assertEquals(2_500_000, config.bitrate)
        assertSame(EncoderDataSpace.BT2020_PQ, config.dataSpace)
        // The output resolution is the requested 1280 x 720, not the 1920 x 1080 source.
        assertEquals(Size(1280, 720), config.resolution)
        // Unspecified range keeps 60 fps; the doubled bitrate is clamped to the range's top.
        val unspecified = encoderConfig(video.FrameRates.UNSPECIFIED_RANGE, Timebase.REALTIME)
        // Worked numbers: 9 Mbps * 10/8 * 60/60 * 2/3 * 2/3 = 5 Mbps, which is above the 3 Mbps
        // top of the range, so the bitrate becomes 3,000,000.
        assertEquals(60, unspecified.frameRate)
        assertEquals(3_000_000, unspecified.bitrate)
        // A null timebase fails when the config is built, with the message Null inputTimebase.
        assertEquals("Null inputTimebase", assertThrows(NullPointerException::class.java) { encoderConfig(Range(15, 30), null) }.message)
    }

    @Test
    fun c3UploaderConfiguration() {
        val eventStore = object : store.EventStore {}
        // Runs each task inline on the calling thread.
        val executor = Executor { it.run() }
        val events = EventStream(messenger, "events")
        // Each dependency is wrapped in an ObjectSource that returns a fixed object, so the
        // assertions can check by identity which built field received it.
        fun source(value: Any) = ObjectSource { value }
        val built = CameraHelper(source(activity), source(object : transport.Backends {}), source(eventStore), events,
            source(executor), source(object : sync.SyncGuard {}), source(object : store.MetricsStore {}), 1).get() as ConfigBuilder
        assertSame(activity, built.mimeType)
        assertSame(eventStore, built.eventStore)
        assertSame(events, built.frameRate)
        assertSame(executor, built.executor)
        // These two objects are not among the sources passed in, so only their types can be
        // checked.
        assertTrue(built.inputTimebase is factory.FeatureFactory && built.resolution is clock.ClockSource)
    }

    @Test
    fun c4ClientSettings() {
        // A null set, map and options fall back to an empty set, an empty map and
        // AccountOptions.DEFAULT.
        val defaults = CameraHelper(null, null, "account", "app", null)
        assertEquals(emptySet<Any>(), defaults.registry)
        assertEquals(emptyMap<Any, Any>(), defaults.extra)
        assertSame(AccountOptions.DEFAULT, defaults.imageStreamChannel)
        val listeners = HashSet<Any>(listOf("scope"))
        // Adding to listeners after construction leaves registry unchanged, so the settings keep
        // their own copy of the set.
        val settings = CameraHelper(listeners, collections.SmallMap<Any, Any>(), null, null, null)
        listeners.add("later")
        assertEquals(setOf("scope"), settings.registry)
    }

    @Test
    fun c5InstallationEntry() {
        // The fifth argument, 3600, is what build reports as expiresInSecs.
        val builder = CameraHelper("fid", null, "auth", null, 3600L, 1000L, null, 6)
        builder.setRegistrationStatus(RegistrationState.REGISTERED)
        val entry = builder.build()
        assertEquals(RegistrationState.REGISTERED, entry.registrationStatus)
        assertEquals(3600L, entry.expiresInSecs)
        // A null status is rejected at once, when it is set, not later at build.
        assertThrows(NullPointerException::class.java) { builder.setRegistrationStatus(null) }
        // With only the sixth argument set, build names both missing required properties,
        // registrationStatus first.
        val missing = assertThrows(IllegalStateException::class.java) { CameraHelper(null, null, null, null, null, 1L, null, 6).build() }
        assertEquals("Missing required properties: registrationStatus expiresInSecs", missing.message)
    }
}
