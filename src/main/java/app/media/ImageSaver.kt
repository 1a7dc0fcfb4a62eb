/*
 * Turns a camera Image into a rotated PNG: RenderScript converts it into an ARGB bitmap, a matrix
 * rotates it, and the encoded bytes and rotated size go to the controller's callback. Afterwards
 * the rotated bitmap, the image proxy and the converter's allocations, script and context are
 * released.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.Image
import camera.CameraController
import e0.p1_2
import imaging.RenderScriptConverter
import java.io.ByteArrayOutputStream

class ImageSaver(
    val image: Image,
    val controller: CameraController,
    val results: ArrayList<*>,
    val imageProxy: p1_2,
) {

    fun invokeSuspend(): Any {

        val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        val renderScriptConverter = RenderScriptConverter(controller.context.applicationContext)
        renderScriptConverter.convert(image, bitmap)

        // Falls back to 90 degrees when no camera information is available
        val rotation = controller.info?.c?.r?.let { it.a.b() } ?: 90f
        val matrix = Matrix()
        matrix.postRotate(rotation)
        // For a 90 degree turn width and height swap, so a 640x480 frame becomes 480x640.
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        val pngStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect.
        rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, pngStream)
        val imageBytes = pngStream.toByteArray()

        controller.callback.onImageSaved(results, imageBytes, rotatedBitmap.width, rotatedBitmap.height)

        rotatedBitmap.recycle()
        imageProxy.close()

        renderScriptConverter.inAllocation?.destroy()
        renderScriptConverter.outAllocation?.destroy()
        renderScriptConverter.yuvToRgb.destroy()
        renderScriptConverter.renderScript.destroy()
        return Unit
    }
}
