/*
 * Carries one frame's size, format, planes and rotation to a FrameAnalyzer; cropRect starts as the
 * full frame.
 */
package camera

import android.graphics.Rect
import java.nio.ByteBuffer

/** A camera frame for analysis: size, pixel format, planes and rotation; closed once handled. */
class AnalyzedImage(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val format: Int,
    @JvmField val planes: List<Plane>,
    @JvmField val imageInfo: Info,
) {
    @JvmField val cropRect = Rect(0, 0, width, height)
    @JvmField var closed = false

    /**
     * Only records that the frame was handled; the plane buffers are left as they are.
     */
    fun close() {
        closed = true
    }

    class Plane(@JvmField val buffer: ByteBuffer, @JvmField val rowStride: Int, @JvmField val pixelStride: Int)

    /**
     * The rotation is read through rotationDegrees(), because the constructor parameter is
     * private.
     */
    class Info(private val rotationDegrees: Int) {
        fun rotationDegrees() = rotationDegrees
    }
}
