/*
 * Links a completer to an input future with a deadline: the input's outcome is passed on when it
 * comes, and a scheduled task sets null if the time runs out first.
 */
package futures

import concurrent.FutureCompleter
import concurrent.FutureResolver
import pending.PendingResult
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Passes [input]'s outcome on, or null once [timeoutMillis] pass first; kind 1 then also cancels
 * [input].
 */
class TimeoutResolver(
    private val input: PendingResult,
    private val scheduler: ScheduledExecutorService,
    private val timeoutMillis: Long,
    private val kind: Int
) : FutureResolver {

    override fun attach(completer: FutureCompleter): Any? {
        input.addListener({
            try {
                completer.set(input.get())
            } catch (e: ExecutionException) {
                completer.setException(e.cause ?: e)
            } catch (e: CancellationException) {
                // A cancelled input cancels the completer's future rather than failing it.
                completer.future.delegate.cancel(false)
            }
        }, Runnable::run)
        if (!input.isDone) {
            val timeout = scheduler.schedule({
                completer.set(null)
                // With kind 1 the late input is also cancelled, with interruption allowed.
                if (kind == 1) input.cancel(true)
            }, timeoutMillis, TimeUnit.MILLISECONDS)
            // When the input finishes first, it cancels the pending timer so the timer cannot set
            // null later.
            input.addListener({ timeout.cancel(true) }, Runnable::run)
        }
        return "TimeoutFuture[$input]"
    }
}
