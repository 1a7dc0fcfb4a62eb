/*
 * Each execute call queues the command and then submits a TaskRunner built with this executor; the
 * queue and flag are left for that runner.
 */
package id

import app.dispatch.TaskRunner
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** Runs its tasks one after another on [executor]. */
class SerialExecutor(val executor: Executor) : Executor {
    val queue = ConcurrentLinkedQueue<Runnable>()
    val running = AtomicBoolean()

    override fun execute(command: Runnable) {
        queue.add(command)
        executor.execute(TaskRunner(this, 21))
    }
}
