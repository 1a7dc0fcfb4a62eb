/*
 * Pairs the setters with a CompleterFuture built around this completer, and both share one
 * CompletableFuture, so what is set here is exactly what the future's readers see.
 */
package concurrent

import java.util.concurrent.Executor

/** Sets the outcome of its [future] once; the first call wins. */
class FutureCompleter : app.concurrent.Completer {
    @JvmField var tag: Any? = null
    @JvmField val future = CompleterFuture(this)

    /**
     * Returns false when the future was already completed, failed or cancelled.
     */
    override fun set(value: Any?): Boolean = future.delegate.complete(value)

    override fun setException(error: Throwable): Boolean = future.delegate.completeExceptionally(error)

    /** Runs [listener] on [executor] if the future ends cancelled. */
    override fun addCancellationListener(listener: Runnable, executor: Executor) {
        // The check runs on the completing thread; only cancellation forwards to the executor, so
        // a normal completion never runs the listener.
        future.addListener({ if (future.isCancelled) executor.execute(listener) }, Runnable::run)
    }
}
