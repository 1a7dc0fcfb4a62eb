/*
 * Turns one camera image into bitmap pixels in two passes. First it copies the three planes into
 * an interleaved Y, U, V array at full resolution, three bytes a pixel. Then it maps each pixel
 * through the stored coefficients into packed opaque ARGB. Both arrays are held as the current in
 * and out resources until the next frame replaces them.
 */
package imaging

import android.content.Context
import android.graphics.Bitmap
import android.media.Image

/**
 * Converts YUV_420_888 camera images into ARGB bitmaps (BT.601 full range). Its resources are kept
 * between frames and released by the caller with destroy().
 */
class RenderScriptConverter(context: Context) {
    /** A resource the converter holds until destroy() drops it. */
    class Resource(var data: Any?) {
        fun destroy() {
            data = null
        }
    }

    val renderScript = Resource(context)
    val yuvToRgb = Resource(floatArrayOf(1.402f, 0.344136f, 0.714136f, 1.772f))
    var inAllocation: Resource? = null
    var outAllocation: Resource? = null

    fun convert(image: Image, bitmap: Bitmap) {
        val width = image.width
        val height = image.height
        // The image needs at least three planes, in Y, U, V order.
        val (yPlane, uPlane, vPlane) = image.planes
        val yuv = ByteArray(width * height * 3)
        for (row in 0 until height) {
            for (col in 0 until width) {
                val i = (row * width + col) * 3
                yuv[i] = yPlane.buffer.get(row * yPlane.rowStride + col * yPlane.pixelStride)
                // Chroma is read at half resolution both ways, so pixel row 5, column 3 reads
                // chroma row 2, column 1; the strides allow interleaved planes.
                val uIndex = row / 2 * uPlane.rowStride + col / 2 * uPlane.pixelStride
                yuv[i + 1] = uPlane.buffer.get(uIndex)
                yuv[i + 2] = vPlane.buffer.get(row / 2 * vPlane.rowStride + col / 2 * vPlane.pixelStride)
            }
        }
        inAllocation = Resource(yuv)
        val coefficients = yuvToRgb.data as FloatArray
        val argb = IntArray(width * height) { p ->
            val y = (yuv[p * 3].toInt() and 0xff).toFloat()
            val u = (yuv[p * 3 + 1].toInt() and 0xff) - 128f
            val v = (yuv[p * 3 + 2].toInt() and 0xff) - 128f
            // Example: Y 128 and V 255 (127 once centred) give r = 128 + 1.402 × 127 ≈ 306, which
            // is clamped to 255.
            val r = (y + coefficients[0] * v).toInt().coerceIn(0, 255)
            val g = (y - coefficients[1] * u - coefficients[2] * v).toInt().coerceIn(0, 255)
            val b = (y + coefficients[3] * u).toInt().coerceIn(0, 255)
            (0xff shl 24) or (r shl 16) or (g shl 8) or b
        }
        outAllocation = Resource(argb)
        bitmap.setPixels(argb, 0, width, 0, 0, width, height)
    }
}
