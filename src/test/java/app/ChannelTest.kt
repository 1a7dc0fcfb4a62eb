/*
 * Robolectric tests for method and event channels. A fake engine, Host, keeps each channel's
 * handler, feeds it encoded calls and records every message sent back. Handlers may reply only
 * after the main looper runs, so replies are fetched through await, which idles the looper and
 * polls. The tests cover face detection from byte and file images, its error replies, the
 * scanner's event stream and the platform channel's system chrome calls.
 */
package app

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.core2.MultiHandler
import channel.BinaryMessenger
import channel.DefaultCodec
import channel.MethodCall
import channel.MethodChannel
import channel.MethodCodec
import channel.StandardCodec
import engine.DartMessenger
import messaging.Messenger
import java.io.File
import java.nio.ByteBuffer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.Brightness
import platform.PlatformWindow
import platform.SystemUiOverlay
import style.SystemChromeStyle

/**
 * Idles the main looper, then polls up to 500 times with 10 ms sleeps, about five seconds in all,
 * returning the first non-null value; otherwise it fails with timed out.
 */
fun <T> await(get: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The engine's part: keeps the channels' handlers, sends calls as Dart would and records the events sent back. */
class Host : DartMessenger {
    val handlers = HashMap<String, Messenger.Handler?>()
    val events = ArrayList<List<Any?>>()

    override fun send(channel: String, message: ByteBuffer?, callback: Messenger.Reply?) {
        // Every message sent out, on any channel, is decoded as an envelope and recorded; the
        // reply callback is never called.
        events += StandardCodec.decodeEnvelope(message!!)
    }

    override fun setMessageHandler(channel: String, handler: Messenger.Handler?) {
        handlers[channel] = handler
    }

    fun call(channel: String, codec: MethodCodec, method: String, args: Any?): List<Any?>? {
        // The reply is wrapped in an array so that a null reply buffer still counts as a reply.
        // await stops on the array, and call then returns null, as for vision#other.
        var reply: Array<ByteBuffer?>? = null
        handlers[channel]!!.onMessage(codec.encodeMethodCall(MethodCall(method, args))) { reply = arrayOf(it) }
        return await { reply }[0]?.let(codec::decodeEnvelope)
    }
}

@RunWith(RobolectricTestRunner::class)
class ChannelTest {
    private val host = Host()
    /**
     * Turns on every detector feature, with accurate mode, a 0.1 minimum face size and tracking;
     * faceDetectionFaults changes only the mode.
     */
    private val options = mapOf(
        "enableClassification" to true, "enableLandmarks" to true, "enableContours" to true,
        "mode" to "accurate", "minFaceSize" to 0.1, "enableTracking" to true
    )

    private fun faces(image: Map<String, Any?>, id: String, options: Map<String, Any?>?) =
        host.call("faces", StandardCodec, "vision#startFaceDetector", mapOf("imageData" to image, "id" to id, "options" to options))

    private fun nv21(format: Int = 17): Map<String, Any?> {
        // An 8 x 6 NV21 image needs 8 * 6 * 3 / 2 = 72 bytes: 48 bytes of luma, then chroma.
        val bytes = ByteArray(8 * 6 * 3 / 2)
        // Luma rows 1 to 3 and columns 2 to 5 are set to 200, a bright 4 x 3 block on a dark
        // image; every other byte stays 0.
        for (y in 1..3) for (x in 2..5) bytes[y * 8 + x] = 200.toByte()
        // width is passed as the double 8.0, and image_format defaults to 17, the NV21 value.
        val metadata = mapOf("width" to 8.0, "height" to 6, "rotation" to 0, "image_format" to format)
        return mapOf("type" to "bytes", "bytes" to bytes, "metadata" to metadata)
    }

    @Test
    fun faceDetectionChannel() {
        // Each test installs a fresh MultiHandler on the faces channel, so detectors kept under an
        // id don't carry over between tests.
        MethodChannel(host, "faces", StandardCodec, null).setMethodCallHandler(MultiHandler(RuntimeEnvironment.getApplication(), 19))
        val face = (faces(nv21(), "a", options)!![0] as List<*>).single() as Map<*, *>
        // The rect follows the bright block: columns 2 to 5 give left 2 and right 6, and rows 1 to
        // 3 give top 1 and bottom 4, so right and bottom are one past the last pixel.
        assertEquals(mapOf("left" to 2, "top" to 1, "right" to 6, "bottom" to 4), face["rect"])
        assertEquals(0, face["trackingId"])
        val landmarks = face["landmarks"] as Map<*, *>
        assertEquals(setOf(4, 6, 10), landmarks.keys)
        assertArrayEquals(doubleArrayOf(3.2, 2.2), landmarks[4] as DoubleArray, 1e-5)
        val outline = (face["contours"] as Map<*, *>)[1] as List<*>
        assertArrayEquals(doubleArrayOf(6.0, 4.0), outline[2] as DoubleArray, 1e-5)
        // the detector of id "a" is kept: no options needed, and tracking keeps the id
        assertEquals(0, ((faces(nv21(), "a", null)!![0] as List<*>).single() as Map<*, *>)["trackingId"])
        // a file image (all bright: one face) on a second detector
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "bright.png")
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Writes a white 4 x 4 PNG into the cache, so the file path goes through real decoding.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val fileFace = (faces(mapOf("type" to "file", "path" to file.path), "b", options)!![0] as List<*>).single() as Map<*, *>
        // The whole image is bright, so the face spans 0 to 4 on both axes.
        assertEquals(mapOf("left" to 0, "top" to 0, "right" to 4, "bottom" to 4), fileFace["rect"])
        assertEquals(listOf(null), host.call("faces", StandardCodec, "vision#closeFaceDetector", mapOf("id" to "a")))
        // After closing, id a has no detector and no options are given, so the call fails with
        // Invalid options.
        assertEquals(listOf("FaceDetectorError", "Invalid options", null), faces(nv21(), "a", null))
        // An unknown method gets a null reply buffer, which call turns into null.
        assertNull(host.call("faces", StandardCodec, "vision#other", null))
    }

    @Test
    fun faceDetectionFaults() {
        MethodChannel(host, "faces", StandardCodec, null).setMethodCallHandler(MultiHandler(RuntimeEnvironment.getApplication(), 19))
        // A uri image with no usable data, a missing file and a format other than NV21 or YV12 all
        // come back as InputImageConverterError.
        assertEquals(listOf("InputImageConverterError", "Invalid Input Image", null), faces(mapOf("type" to "uri"), "a", options))
        assertEquals("InputImageConverterError", faces(mapOf("type" to "file", "path" to "/none.png"), "a", options)!![0])
        assertEquals("InputImageConverterError", faces(nv21(format = 35), "a", options)!![0])
        // an unknown mode throws out of the handler; the channel answers it as an error
        val reply = faces(nv21(), "a", options + ("mode" to "slow"))!!
        // Only the code and message are compared; the third element is not checked.
        assertEquals(listOf("error", "Not a mode:slow"), reply.take(2))
    }

    @Test
    fun scannerEventStream() {
        // Created on the host as a BinaryMessenger, the scanner registers its event channel
        // handler there.
        val scanner = MultiHandler(host as BinaryMessenger)
        val channel = "dev.steenbakker.mobile_scanner/scanner/event"
        // listen answers with a null success before any event has been sent.
        assertEquals(listOf(null), host.call(channel, StandardCodec, "listen", null))
        scanner.postOnMain(mapOf("name" to "barcode"))
        // postOnMain delivers on the main looper, so the event is recorded only after await idles
        // the looper.
        await { host.events.firstOrNull() }
        assertEquals(listOf(mapOf("name" to "barcode")), host.events[0])
        assertEquals(listOf(null), host.call(channel, StandardCodec, "cancel", null))
        assertNull(scanner.data)
    }

    @Test
    fun platformChannel() {
        val shown = ArrayList<Any>()
        val platform = MultiHandler(host)
        // Records every overlay and style the platform channel applies, in order.
        platform.state = object : PlatformWindow {
            override fun showSystemOverlays(overlays: List<SystemUiOverlay>) { shown.addAll(overlays) }

            override fun setSystemChromeStyle(style: SystemChromeStyle) { shown.add(style) }
        }
        // The repeated bottom entry shows that order and duplicates are passed through, not
        // collapsed.
        val overlays = JSONArray(listOf("SystemUiOverlay.bottom", "SystemUiOverlay.top", "SystemUiOverlay.bottom"))
        assertEquals(listOf(null), host.call("flutter/platform", DefaultCodec.instance, "SystemChrome.setEnabledSystemUIOverlays", overlays))
        assertEquals(listOf(SystemUiOverlay.BOTTOM_OVERLAYS, SystemUiOverlay.TOP_OVERLAYS, SystemUiOverlay.BOTTOM_OVERLAYS), shown)
        // JSONObject.NULL and a missing key both end up as null fields in the applied style.
        val style = JSONObject().put("statusBarColor", 5).put("systemNavigationBarIconBrightness", "Brightness.dark")
            .put("systemStatusBarContrastEnforced", JSONObject.NULL)
        host.call("flutter/platform", DefaultCodec.instance, "SystemChrome.setSystemUIOverlayStyle", style)
        val applied = shown.last() as SystemChromeStyle
        assertEquals(5, applied.statusBarColor)
        assertEquals(Brightness.DARK, applied.navigationBarIconBrightness)
        assertTrue(applied.statusBarContrastEnforced == null && applied.statusBarIconBrightness == null)
        val bad = host.call("flutter/platform", DefaultCodec.instance, "SystemChrome.setEnabledSystemUIOverlays", JSONArray(listOf("x")))
        // An unknown overlay name fails the whole call with an error reply that names it.
        assertEquals(listOf("error", "No such SystemUiOverlay: x", null), bad)
    }
}
