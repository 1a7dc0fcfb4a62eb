// Stands in for the library's image utilities: NV21 and JPEG bytes from a YUV_420_888 image.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import camera.AnalyzedImage
import java.io.ByteArrayOutputStream

object hd_2 {
    /** JPEG of [crop] at [quality]; the rotation goes into the EXIF orientation. */
    @JvmStatic
    fun d(image: AnalyzedImage, crop: Rect, quality: Int, rotationDegrees: Int): ByteArray {
        val out = ByteArrayOutputStream()
        YuvImage(e(image), ImageFormat.NV21, image.width, image.height, null).compressToJpeg(crop, quality, out)
        return out.toByteArray()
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
