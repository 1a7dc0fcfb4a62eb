/*
 * Runs the CameraX setup step. With no context it fails the completer with a message that names
 * the attempt number; otherwise it stores a context in cameraX and completes with null.
 */
package camera

import android.content.Context
import concurrent.Completer
import java.util.concurrent.Executor

/** Initializes [cameraX] with the application context and completes [completer]. */
class CameraInitTask(
    private val cameraX: CameraX,
    private val context: Context?,
    executor: Executor,
    private val attempt: Int,
    private val completer: Completer,
    startTime: Long,
) : Runnable {
    override fun run() {
        if (context == null) {
            completer.setException(IllegalStateException("CameraX initialization failed: no context (attempt $attempt)"))
            return
        }
        // Falls back to the given context when applicationContext is null, so appContext is never
        // left null on this path.
        cameraX.appContext = context.applicationContext ?: context
        completer.set(null)
    }
}
