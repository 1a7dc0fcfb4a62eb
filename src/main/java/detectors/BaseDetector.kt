/*
 * Each process call queues one engine detection on the executor and returns a task at once; the
 * worker thread, not the caller, completes that task with the result or the thrown exception.
 */
package detectors

import com.google.android.gms.tasks.Task
import facedetect.FaceDetectionEngine
import java.io.Closeable
import java.util.concurrent.Executor
import vision.InputImage

/** Runs its engine on the executor, one task per image, until it is closed. */
open class BaseDetector(private val engine: FaceDetectionEngine, private val executor: Executor) : Closeable {
    @Volatile
    private var closed = false

    fun process(image: InputImage): Task<Any?> {
        val source = gtasks.TaskSource()
        executor.execute {
            try {
                // The check runs when the job runs, so an image queued before close still fails
                // with IllegalStateException if it runs after close.
                check(!closed) { "This detector is already closed!" }
                source.setResult(engine.detect(image))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    override fun close() {
        closed = true
    }
}
