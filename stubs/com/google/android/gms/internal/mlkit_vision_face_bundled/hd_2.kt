// Stands in for the library's image utilities: NV21 and JPEG bytes from a YUV_420_888 image.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.ExifInterface
import camera.AnalyzedImage
import java.io.ByteArrayOutputStream
import java.io.File

object hd_2 {
    /** JPEG of [crop] at [quality]; the rotation goes into the EXIF orientation. */
    @JvmStatic
    fun d(image: AnalyzedImage, crop: Rect, quality: Int, rotationDegrees: Int): ByteArray {
        val width = image.width
        val nv21 = e(image)
        val pixels = IntArray(width * image.height) { i ->
            val y = 1.164f * ((nv21[i].toInt() and 0xFF) - 16)
            val chroma = width * image.height + (i / width / 2) * width + (i % width / 2) * 2
            val v = (nv21[chroma].toInt() and 0xFF) - 128
            val u = (nv21[chroma + 1].toInt() and 0xFF) - 128
            val r = (y + 1.596f * v).toInt().coerceIn(0, 255)
            val g = (y - 0.813f * v - 0.391f * u).toInt().coerceIn(0, 255)
            val b = (y + 2.018f * u).toInt().coerceIn(0, 255)
            (0xFF shl 24) or (r shl 16) or (g shl 8) or b
        }
        val bitmap = Bitmap.createBitmap(pixels, crop.top * width + crop.left, width, crop.width(), crop.height(), Bitmap.Config.ARGB_8888)
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        bitmap.recycle()
        val file = File.createTempFile("frame", ".jpg")
        try {
            file.writeBytes(out.toByteArray())
            val exif = ExifInterface(file.path)
            val orientation = when (rotationDegrees) {
                90 -> ExifInterface.ORIENTATION_ROTATE_90
                180 -> ExifInterface.ORIENTATION_ROTATE_180
                270 -> ExifInterface.ORIENTATION_ROTATE_270
                else -> ExifInterface.ORIENTATION_NORMAL
            }
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
            exif.saveAttributes()
            return file.readBytes()
        } finally {
            file.delete()
        }
    }

    /** The Y plane row by row, then V and U interleaved, honouring row and pixel strides. */
    @JvmStatic
    fun e(image: AnalyzedImage): ByteArray {
        val width = image.width
        val height = image.height
        val out = ByteArray(width * height * 3 / 2)
        var i = 0
        val y = image.planes[0]
        for (row in 0 until height) for (col in 0 until width) out[i++] = y.buffer.get(row * y.rowStride + col * y.pixelStride)
        val u = image.planes[1]
        val v = image.planes[2]
        for (row in 0 until height / 2) for (col in 0 until width / 2) {
            out[i++] = v.buffer.get(row * v.rowStride + col * v.pixelStride)
            out[i++] = u.buffer.get(row * u.rowStride + col * u.pixelStride)
        }
        return out
    }
}
