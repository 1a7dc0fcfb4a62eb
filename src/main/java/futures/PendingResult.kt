/*
 * Backs a one-shot result with CompletableFuture: set and setException return true only for the
 * call that completes it, and false after any completion, cancellation included.
 */
package futures

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** The completer of a result that is set once, with a value or a failure. */
class PendingResult : CompletableFuture<Any?>(), app.concurrent.Completer {
    override fun set(value: Any?): Boolean = complete(value)

    override fun setException(error: Throwable): Boolean = completeExceptionally(error)

    override fun addCancellationListener(listener: Runnable, executor: Executor) {
        whenComplete { _, _ -> if (isCancelled) executor.execute(listener) }
    }
}
