/*
 * Checks three media helpers under Robolectric with native graphics: FileCopier copying a content
 * URI into the cache directory, FileWriter copying a file onto a destination URI, and ImageSaver
 * turning a YUV image into PNG bytes handed to the controller's ImageSavedCallback. Each test
 * builds its inputs in the app's cache or files directory and runs the helper at once through
 * invokeSuspend. It then checks both the returned value and the bytes left on disk or delivered to
 * the callback.
 */
package app

import android.graphics.BitmapFactory
import android.media.Image
import android.net.Uri
import app.media.FileCopier
import app.media.FileDialog
import app.media.FileWriter
import app.media.ImageSaver
import camera.CameraController
import camera.ImageSavedCallback
import e0.CameraInfoHolder
import e0.p1_2
import java.io.ByteArrayInputStream
import java.io.File
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One dialog instance is shared by every FileCopier and FileWriter built here.
     */
    private val dialog = FileDialog(context)

    @Test
    fun fileCopierReplacesCopyInCacheAndRefusesEscapingNames() {
        val uri = Uri.parse("content://docs/1")
        // The stale copy is longer than the new content, so reading back exactly "new" shows the
        // file is replaced, not overwritten in place with its old tail left behind.
        File(context.cacheDir, "a.txt").writeText("old content, longer")
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream("new".toByteArray()))
        val path = FileCopier(dialog, context, uri, "a.txt").invokeSuspend() as String
        assertEquals(File(context.cacheDir, "a.txt").absolutePath, path)
        assertEquals("new", File(path).readText())
        for (name in listOf("../escape.txt", ".")) {
            // "../escape.txt" would resolve into the cache directory's parent and "." to the cache
            // directory itself; both must fail with IllegalArgumentException rather than be
            // written.
            assertTrue(runCatching { FileCopier(dialog, context, uri, name).invokeSuspend() }.exceptionOrNull() is IllegalArgumentException)
        }
    }

    @Test
    fun fileWriterTruncatesDestination() {
        val source = File(context.cacheDir, "src.txt").apply { writeText("short") }
        // The target holds 23 characters against the 5 of the source, so any leftover tail would
        // show up in readText.
        val target = File(context.filesDir, "out.txt").apply { writeText("much longer old content") }
        val path = FileWriter(dialog, source, Uri.fromFile(target)).invokeSuspend()
        assertEquals(target.path, path)
        assertEquals("short", target.readText())
    }

    @Test
    fun imageSaverRotatesAndReportsPng() {
        var saved: List<Any> = emptyList()
        val controller = CameraController(context, object : ImageSavedCallback {
            override fun onImageSaved(results: ArrayList<*>, bytes: ByteArray, width: Int, height: Int) {
                saved = listOf(results, bytes, width, height)
            }
        })
        var closed = false
        val proxy = object : p1_2 { override fun close() { closed = true } }
        val results = arrayListOf("r")
        ImageSaver(grayImage(4, 2), controller, results, proxy).invokeSuspend()
        // The 4 by 2 image comes back as width 2 and height 4, so before any camera info is set
        // the saver turns the image a quarter turn.
        assertEquals(listOf(2, 4), saved.subList(2, 4))
        val png = saved[1] as ByteArray
        val decoded = BitmapFactory.decodeByteArray(png, 0, png.size)
        // Y, U and V all at 128 give neutral chroma, which decodes to RGB 128,128,128, the opaque
        // gray 0xff808080.
        assertEquals(0xff808080.toInt(), decoded.getPixel(1, 1))
        assertTrue(closed)

        // With camera info whose sensor lambda yields 0, the second save keeps the original 4 by 2
        // size.
        controller.info = CameraInfoHolder(CameraInfoHolder.Details(CameraInfoHolder.Sensor { 0f }))
        ImageSaver(grayImage(4, 2), controller, results, proxy).invokeSuspend()
        assertEquals(listOf(4, 2), saved.subList(2, 4))
    }

    /** A YUV_420_888 image whose pixels are all mid gray. */
    private fun grayImage(w: Int, h: Int) = object : Image() {
        private fun plane(size: Int, row: Int, value: Int) = object : Plane() {
            override fun getRowStride() = row
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(ByteArray(size) { value.toByte() })
        }
        override fun getFormat() = 35
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getTimestamp() = 0L
        // The planes follow a 4:2:0 layout: for 4 by 2 the luma plane holds 8 bytes with row
        // stride 4, and each chroma plane holds 2 bytes with row stride 2.
        override fun getPlanes() = arrayOf(plane(w * h, w, 128), plane(w * h / 4, w / 2, 128), plane(w * h / 4, w / 2, 128))
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun close() {}
    }
}
