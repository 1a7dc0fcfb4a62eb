/*
 * The in-memory messenger keeps the one handler registered per channel. call sends an encoded
 * message to that handler and spins the Robolectric main looper until a reply arrives. send prints
 * whatever the plugins push unprompted. run registers a camera, builds an Activity and a printing
 * window, and starts the plugins. It then issues camera, face detection, scanner and platform
 * calls, printing each reply. The calls depend on their order: initialize fails before create and
 * succeeds after it, and the scanner's cancel follows listen.
 */
package example

import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import app.plugin.PluginStart
import channel.DefaultCodec
import channel.MethodCall
import channel.MethodCodec
import channel.StandardCodec
import engine.DartMessenger
import io.flutter.embedding.engine.renderer.l
import io.flutter.plugins.camera.f0_2
import io.flutter.plugins.camera.n0_2
import io.flutter.plugins.camera.o0_2
import io.flutter.plugins.camera.q0_2
import java.nio.ByteBuffer
import messaging.Messenger
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import platform.PlatformWindow
import platform.SystemUiOverlay
import style.SystemChromeStyle

/**
 * Does the Flutter engine's part for the plugins: a messenger that carries channel messages to the
 * handlers registered on it, an Activity from Robolectric and the host's window, handed to the
 * plugins' start. It sends each handler a few messages and prints what comes back.
 * Run: mvn -B -q test -Dtest=PluginExample
 */
@RunWith(RobolectricTestRunner::class)
class PluginExample {
    /** The engine's messenger: Dart's calls go to the registered handlers; the plugins' events are printed. */
    private val messenger = object : DartMessenger {
        // One handler per channel; a later or null registration replaces the entry.
        val handlers = HashMap<String, Messenger.Handler?>()

        override fun send(channel: String, message: ByteBuffer?, callback: Messenger.Reply?) {
            // Outgoing messages are decoded as standard envelopes and printed. The reply callback
            // is never invoked, and a null message throws.
            println("event on $channel: ${StandardCodec.decodeEnvelope(message!!)}")
        }

        override fun setMessageHandler(channel: String, handler: Messenger.Handler?) {
            handlers[channel] = handler
        }

        /** Sends a message as Dart would and waits, running the main looper, for the reply. */
        fun call(channel: String, message: ByteBuffer): ByteBuffer? {
            // The array wrapper tells "no reply yet" (null) apart from a reply whose buffer is
            // itself null.
            var reply: Array<ByteBuffer?>? = null
            // getValue throws if the channel was never registered, and !! throws if its handler
            // was set to null.
            handlers.getValue(channel)!!.onMessage(message) { reply = arrayOf(it) }
            // Handlers may answer later through the main looper, so each round idles it, checks,
            // then sleeps. The loop gives up after 500 rounds of about 10 ms, roughly five
            // seconds.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                reply?.let { return it[0] }
                Thread.sleep(10)
            }
            error("no reply on $channel")
        }
    }

    private fun camera(operation: String, vararg args: Any?) {
        // Each camera operation has its own channel. The arguments go out as one list, and the
        // reply is decoded by the same object before printing.
        val reply = messenger.call("dev.flutter.pigeon.camera_android.CameraApi.$operation", f0_2.a.encodeMessage(args.toList()))
        println("camera $operation -> ${f0_2.a.decodeMessage(reply)}")
    }

    private fun method(channel: String, codec: MethodCodec, method: String, args: Any?) {
        val reply = messenger.call(channel, codec.encodeMethodCall(MethodCall(method, args)))
        // A null reply prints as null. Otherwise the channel's own codec unwraps the envelope.
        println("$channel $method -> ${show(reply?.let(codec::decodeEnvelope))}")
    }

    /**
     * Renders nested maps and lists recursively, so a face rect prints as {top=1, left=2, ...}.
     * Double arrays print their contents instead of an identity string.
     */
    private fun show(value: Any?): String = when (value) {
        is DoubleArray -> value.contentToString()
        is Map<*, *> -> value.entries.joinToString(", ", "{", "}") { "${it.key}=${show(it.value)}" }
        is List<*> -> value.joinToString(", ", "[", "]") { show(it) }
        else -> value.toString()
    }

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        // Registers one back-facing camera with id "0", which create below refers to.
        shadowOf(activity.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)

        // The engine attaches the Activity: the start sets every handler going.
        val window = object : PlatformWindow {
            override fun showSystemOverlays(overlays: List<SystemUiOverlay>) = println("window shows $overlays")
            override fun setSystemChromeStyle(style: SystemChromeStyle) =
                println("window style: status bar colour ${style.statusBarColor}, icons ${style.statusBarIconBrightness}")
        }
        // Built before any call, so the handlers are registered on messenger by the time call
        // looks them up.
        val start = PluginStart(activity, messenger, l(), null, window)

        // Camera API
        camera("initialize", n0_2.YUV420)
        camera("create", "0", o0_2(q0_2.HIGH, 15L, 30L, 200000L, true))
        camera("initialize", n0_2.YUV420)
        camera("takePicture")

        // Face detection on a method channel: an 8x6 NV21 image with a bright patch
        val nv21 = ByteArray(8 * 6 * 3 / 2).also { for (y in 1..3) for (x in 2..5) it[y * 8 + x] = 200.toByte() }
        val image = mapOf("type" to "bytes", "bytes" to nv21,
            "metadata" to mapOf("width" to 8, "height" to 6, "rotation" to 0, "image_format" to 17))
        val options = mapOf("enableLandmarks" to true, "enableContours" to false, "enableClassification" to false,
            "mode" to "fast", "minFaceSize" to 0.1, "enableTracking" to true)
        method("google_mlkit_face_detector", StandardCodec, "vision#startFaceDetector",
            mapOf("id" to "a", "imageData" to image, "options" to options))
        // Closes the detector opened above, using the same id "a".
        method("google_mlkit_face_detector", StandardCodec, "vision#closeFaceDetector", mapOf("id" to "a"))

        // Scanner event stream
        method("dev.steenbakker.mobile_scanner/scanner/event", StandardCodec, "listen", null)
        start.scanner.postOnMain(mapOf("name" to "barcode", "data" to listOf("4006381333931")))
        // postOnMain only queues the event, so idling the looper is what delivers it to the sink
        // opened by listen, and send prints it.
        shadowOf(Looper.getMainLooper()).idle()
        method("dev.steenbakker.mobile_scanner/scanner/event", StandardCodec, "cancel", null)

        // Platform channel, with the host's window
        method("flutter/platform", DefaultCodec.instance, "SystemChrome.setEnabledSystemUIOverlays", JSONArray(listOf("SystemUiOverlay.top")))
        method("flutter/platform", DefaultCodec.instance, "SystemChrome.setSystemUIOverlayStyle",
            JSONObject().put("statusBarColor", 0xff2196f3.toInt()).put("statusBarIconBrightness", "Brightness.light"))
    }
}
