/*
 * Adds one method to Future, which registers a listener together with the executor that runs it.
 */
package pending

import java.util.concurrent.Executor
import java.util.concurrent.Future

/** A future that runs listeners on their executors once it is done. */
interface PendingResult : Future<Any?> {
    fun addListener(listener: Runnable, executor: Executor)
}
