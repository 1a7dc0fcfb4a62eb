/*
 * Builds maps describing an analyzed camera image (size, format, rotation, crop rectangle, and
 * each plane's bytes and strides) for sending to an event sink on the given executor.
 */
package scanning

import camera.AnalyzedImage
import channel.EventSink
import java.util.concurrent.Executor

/** Streams camera frames in [format] to the event sink, sending on [executor]. */
class ImageStreamHandler(@JvmField val executor: Executor, @JvmField val format: OutputFormat) {
    /**
     * Null until a listener attaches; SendTask checks it at run time.
     */
    @JvmField var eventSink: EventSink? = null
    @JvmField var lastFrameTime = 0L

    /**
     * Returns a mutable HashMap, so callers can add entries to it.
     */
    fun createImageMap(image: AnalyzedImage): MutableMap<String, Any?> = hashMapOf(
        "width" to image.width,
        "height" to image.height,
        "format" to image.format,
        "rotation" to image.imageInfo.rotationDegrees(),
    )

    companion object {
        @JvmStatic
        fun cropRectOf(image: AnalyzedImage): Map<String, Int> = image.cropRect.let {
            // width() is right minus left and height() is bottom minus top; for example, left 10
            // and right 110 give width 100.
            mapOf("left" to it.left, "top" to it.top, "width" to it.width(), "height" to it.height())
        }

        /** Each plane's bytes with its strides. */
        @JvmStatic
        fun planesOf(image: AnalyzedImage): List<Map<String, Any>> = image.planes.map {
            val bytes = ByteArray(it.buffer.remaining())
            // Reading through duplicate() leaves the plane buffer's position unchanged, so the
            // image can be read again; only the bytes from position to limit are copied.
            it.buffer.duplicate().get(bytes)
            mapOf("bytes" to bytes, "rowStride" to it.rowStride, "pixelStride" to it.pixelStride)
        }
    }
}
