/*
 * Owns a renderer and one daemon thread named "GL Thread", which runs tasks one at a time in
 * submission order.
 */
package processing

import gl.GlRenderer
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

/** Processes camera frames with [glRenderer] on its own GL thread. */
open class SurfaceProcessor {
    @JvmField
    val glRenderer = GlRenderer()

    /**
     * Being a daemon, this thread does not keep the process alive.
     */
    @JvmField
    val executor = Executors.newSingleThreadExecutor { Thread(it, "GL Thread").apply { isDaemon = true } }

    /** Runs [task] on the GL thread, or [onFailure] when the thread takes no more tasks. */
    fun executeSafely(task: Runnable, onFailure: Runnable) {
        try {
            executor.execute(task)
        } catch (e: RejectedExecutionException) {
            // Its unbounded queue means rejection comes only after shutdown; onFailure then runs
            // on the caller's thread.
            onFailure.run()
        }
    }
}
