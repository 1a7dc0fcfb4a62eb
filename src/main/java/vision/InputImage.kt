/*
 * Wraps either a decoded bitmap or a raw YUV buffer, with its size and rotation, and hands
 * detectors one luminance byte per pixel through luma. The buffer constructor checks format and
 * size up front, so luma can copy width * height bytes from the buffer without further checks.
 * fromFilePath decodes a content URI into the bitmap form with rotation 0. recordStats only writes
 * a debug log line and touches no image state.
 */
package vision

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import java.io.IOException
import java.nio.ByteBuffer

/** An image to detect in: a decoded bitmap, or an NV21 (17) or YV12 (842094169) buffer whose luma plane comes first. */
class InputImage private constructor(
    private val bitmap: Bitmap?,
    private val buffer: ByteBuffer?,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val rotation: Int
) {
    constructor(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int) :
        this(null, buffer, width, height, rotation) {
        require(format == ImageFormat.NV21 || format == ImageFormat.YV12) { "Unsupported image format: $format" }
        // For example, an 8 x 6 image needs at least 48 bytes remaining; only the size of the luma
        // plane is checked, not the chroma that follows it.
        require(width > 0 && height > 0 && buffer.remaining() >= width * height) { "Image data smaller than $width x $height" }
    }

    /** The luminance of each pixel, row by row. */
    fun luma(): ByteArray {
        // duplicate() reads from the buffer's current position without moving the caller's
        // position, so luma can be called again with the same result.
        if (bitmap == null) return ByteArray(width * height).also { buffer!!.duplicate().get(it) }
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Weighted sum 0.299 R + 0.587 G + 0.114 B computed in integer thousandths; a white pixel
        // gives 255 * 1000 / 1000 = 255, stored as the signed byte -1.
        return ByteArray(pixels.size) {
            val pixel = pixels[it]
            (((pixel shr 16 and 255) * 299 + (pixel shr 8 and 255) * 587 + (pixel and 255) * 114) / 1000).toByte()
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun fromFilePath(context: Context?, uri: Uri): InputImage {
            // A null context throws NullPointerException here; a null stream from the resolver is
            // turned into an IOException.
            val stream = context!!.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
            // use closes the stream even if decoding throws; a null result from decodeStream means
            // the data could not be decoded.
            val bitmap = stream.use { BitmapFactory.decodeStream(it) } ?: throw IOException("Cannot decode $uri")
            return InputImage(bitmap, null, bitmap.width, bitmap.height, 0)
        }

        /** Logs an image handed in: its format, source, size and how long it took. */
        @JvmStatic
        fun recordStats(format: Int, source: Int, start: Long, height: Int, width: Int, size: Int, rotation: Int) {
            // start must come from SystemClock.elapsedRealtime for the elapsed milliseconds to be
            // meaningful; the size is logged as width x height, although height comes first among
            // the parameters.
            Log.d("InputImage", "source $source format $format ${width}x$height $size bytes rotation $rotation, " +
                "${SystemClock.elapsedRealtime() - start} ms")
        }
    }
}
