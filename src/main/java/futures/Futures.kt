/*
 * Builds derived futures by listening to an input future and completing a new Completer from what
 * it reports. addCallback unwraps the input's outcome into onSuccess or onFailure on a given
 * executor. propagate uses it with an inline executor to copy one future's outcome into a
 * Completer, and the other combinators are built from those two. Nothing is registered from an
 * output back to its input, so cancelling an output never reaches the input.
 */
package futures

import concurrent.Completer
import listenable.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/** Combinators over [ListenableFuture]s. */
object Futures {
    /** When [input] succeeds, [function] gives the future the result follows; failures pass on. */
    @JvmStatic
    fun transformAsync(input: ListenableFuture, function: AsyncFunction, executor: Executor): ListenableFuture {
        val output = Completer()
        addCallback(input, object : FutureCallback {
            override fun onSuccess(value: Any?) {
                try {
                    // The returned future is followed through propagate; an exception thrown by
                    // apply itself fails the output.
                    propagate(function.apply(value), output)
                } catch (e: Exception) {
                    output.setException(e)
                }
            }

            override fun onFailure(error: Throwable) {
                output.setException(error)
            }
        }, executor)
        return output.future
    }

    /** Tells [callback] on [executor] how [future] ended; a cancellation is a failure. */
    @JvmStatic
    fun addCallback(future: ListenableFuture, callback: FutureCallback, executor: Executor) {
        future.addListener({
            val value = try {
                future.get()
            } catch (e: ExecutionException) {
                // The cause is passed on; an ExecutionException without one is passed itself.
                return@addListener callback.onFailure(e.cause ?: e)
            } catch (e: CancellationException) {
                return@addListener callback.onFailure(e)
            }
            callback.onSuccess(value)
        }, executor)
    }

    /** A future that follows [future]; cancelling it leaves [future] running. */
    @JvmStatic
    fun nonCancellationPropagating(future: ListenableFuture): ListenableFuture = Completer().also { propagate(future, it) }.future

    private fun propagate(input: ListenableFuture, output: Completer) {
        addCallback(input, object : FutureCallback {
            override fun onSuccess(value: Any?) {
                output.set(value)
            }

            override fun onFailure(error: Throwable) {
                // A cancelled input cancels the output rather than failing it.
                if (error is CancellationException) output.future.cancel(false) else output.setException(error)
            }
        }, Runnable::run)
    }
}
