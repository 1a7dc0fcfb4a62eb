/*
 * Adapts a CompletableFuture to PendingResult: every query and cancel goes to delegate, which
 * FutureCompleter completes, and listeners fire through whenComplete whatever the outcome.
 */
package concurrent

import pending.PendingResult
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** The future handed out for a [FutureCompleter]; cancelling it tells the completer's cancellation listeners. */
class CompleterFuture internal constructor(private val completer: FutureCompleter) : PendingResult {
    /** Holds the outcome the completer sets. */
    @JvmField val delegate = Delegate()

    override fun addListener(listener: Runnable, executor: Executor) = delegate.addListener(listener, executor)
    /**
     * CompletableFuture ignores mayInterruptIfRunning; cancelling completes the delegate with a
     * CancellationException, which get then throws.
     */
    override fun cancel(mayInterruptIfRunning: Boolean) = delegate.cancel(mayInterruptIfRunning)
    override fun isCancelled() = delegate.isCancelled
    override fun isDone() = delegate.isDone
    override fun get(): Any? = delegate.get()
    override fun get(timeout: Long, unit: TimeUnit): Any? = delegate.get(timeout, unit)
    /**
     * The tag is read on each call, so it shows null until the completer sets one.
     */
    override fun toString() = "CompleterFuture[tag=" + completer.tag + "]"

    class Delegate : CompletableFuture<Any?>(), PendingResult {
        override fun addListener(listener: Runnable, executor: Executor) {
            // Runs the listener after success, failure or cancel alike; on an already completed
            // future it is handed to the executor at once.
            whenComplete { _, _ -> executor.execute(listener) }
        }
    }
}
