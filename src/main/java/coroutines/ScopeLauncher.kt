/*
 * A scope is just the executor itself, and launch hands the job straight to it.
 */
package coroutines

import java.util.concurrent.Executor

/** Launches jobs in a scope bound to a dispatcher. */
object ScopeLauncher {
    @JvmStatic
    fun scope(dispatcher: Executor): Executor = dispatcher

    @JvmStatic
    fun launch(scope: Executor, job: Runnable) = scope.execute(job)
}
