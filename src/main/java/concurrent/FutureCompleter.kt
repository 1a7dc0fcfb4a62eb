package concurrent

import java.util.concurrent.Executor

/** Sets the outcome of its [future] once; the first call wins. */
class FutureCompleter {
    @JvmField var tag: Any? = null
    @JvmField val future = CompleterFuture(this)

    fun set(value: Any?): Boolean = future.delegate.complete(value)

    fun setException(error: Throwable): Boolean = future.delegate.completeExceptionally(error)

    /** Runs [listener] on [executor] if the future ends cancelled. */
    fun addCancellationListener(listener: Runnable, executor: Executor) {
        future.addListener({ if (future.isCancelled) executor.execute(listener) }, Runnable::run)
    }
}
