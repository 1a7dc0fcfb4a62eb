/*
 * Runs each command synchronously on the caller's thread, so any exception goes straight back to
 * the caller.
 */
package app.executor

import java.util.concurrent.Executor

/** Runs each command at once on the calling thread. */
object InlineExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
