/*
 * Produces a rotated JPEG of the processor's current output and delivers it through the Completer.
 * The work is queued on the processor's GL thread, and any failure, including a rejected queue,
 * completes the completer exceptionally.
 */
package processing

import android.graphics.Bitmap
import android.graphics.Matrix
import concurrent.Completer
import concurrent.Resolver
import java.io.ByteArrayOutputStream

/** Takes a snapshot of the processor's output on its GL thread: JPEG bytes, rotated. */
class SnapshotResolver(
    private val processor: SurfaceProcessor,
    private val jpegQuality: Int,
    private val rotationDegrees: Int,
) : Resolver {
    override fun attachCompleter(completer: Completer): Any {
        processor.executeSafely({
            try {
                val frame = processor.glRenderer.snapshot()
                // Rotates an identity matrix; at 90 degrees, a 640x480 frame becomes a 480x640
                // bitmap.
                val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
                val rotated = Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, matrix, true)
                val out = ByteArrayOutputStream()
                // Bitmap.compress accepts quality 0 to 100 and throws IllegalArgumentException
                // outside that range, which the catch below turns into a failed completer.
                rotated.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out)
                completer.set(out.toByteArray())
            } catch (e: Exception) {
                completer.setException(e)
            }
        }, { completer.setException(Exception("Failed to snapshot: OpenGLRenderer not ready.")) })
        return "DefaultSurfaceProcessor#snapshot"
    }
}
