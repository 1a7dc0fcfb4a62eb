// Stands in for Play services' Task: completed once, with a result or an exception, then tells its listeners.
package com.google.android.gms.tasks

import gtasks.SuccessListener
import gtasks.TaskExecutors
import java.util.concurrent.Executor
import tasks.OnFailureListener

open class Task<T> {
    private val listeners = ArrayList<Runnable>()
    private var complete = false

    var result: T? = null
        private set

    var exception: Exception? = null
        private set

    /** Whether the task completed with a result. */
    @Synchronized
    fun g(): Boolean = complete && exception == null

    /** Adds a listener told of the failure on the executor. */
    fun b(executor: Executor, listener: OnFailureListener): Task<T> =
        whenComplete { exception?.let { error -> executor.execute { listener.onFailure(error) } } }

    /** Adds a listener told of the result on the main thread. */
    fun j(listener: SuccessListener): Task<T> =
        whenComplete { if (exception == null) TaskExecutors.main.execute { listener.onSuccess(result) } }

    fun complete(value: T?, error: Exception?) {
        val waiting = synchronized(this) {
            check(!complete) { "Task is already complete" }
            result = value
            exception = error
            complete = true
            ArrayList(listeners).also { listeners.clear() }
        }
        waiting.forEach(Runnable::run)
    }

    private fun whenComplete(action: Runnable): Task<T> {
        synchronized(this) {
            if (!complete) {
                listeners.add(action)
                return this
            }
        }
        action.run()
        return this
    }
}
