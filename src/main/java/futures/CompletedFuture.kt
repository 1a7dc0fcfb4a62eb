/*
 * Done from the start, so get never blocks and cancel always fails; each listener is handed
 * straight to its executor.
 */
package futures

import pending.PendingResult
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** A future that is done from the start with [value]. */
class CompletedFuture(private val value: Any?) : PendingResult {
    override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
    override fun cancel(mayInterruptIfRunning: Boolean) = false
    override fun isCancelled() = false
    override fun isDone() = true
    override fun get(): Any? = value
    override fun get(timeout: Long, unit: TimeUnit): Any? = value

    companion object {
        /**
         * One shared instance for a null result, so callers need not make a new one.
         */
        @JvmField val NULL_RESULT = CompletedFuture(null)
    }
}
