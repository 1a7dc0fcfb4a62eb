/*
 * Queues actions until flush, which empties the queue before running a snapshot of it, so actions
 * queued while a flush runs wait for the next flush.
 */
package app.ui

/** Collects actions and runs them together on a flush. */
class DeferredRunner {
    val queue = ArrayList<Runnable>()

    companion object {
        @JvmStatic
        fun flush(runner: DeferredRunner) {
            val actions = ArrayList(runner.queue)
            runner.queue.clear()
            actions.forEach(Runnable::run)
        }
    }
}
