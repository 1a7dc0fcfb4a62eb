// Stand-in for Play services' task implementation (a Task): ends once with a result, an exception or a cancel, then runs its listeners on their executors.
package com.google.android.gms.tasks

import java.util.concurrent.Executor
import java.util.function.Consumer

class zzw<T> : Task<T>() {
    @JvmField var a: T? = null
    @JvmField var b: Exception? = null
    @JvmField var c = false
    private var done = false
    private val listeners = ArrayList<Pair<Executor, Consumer<in zzw<T>>>>()

    fun f(): Boolean = c

    override fun g() = done && b == null && !c

    /**
     * Returns the field even after a failure or cancel. Play services throws
     * RuntimeExecutionException or CancellationException there.
     */
    override fun getResult(): T? = synchronized(this) { check(done) { "Task is not yet complete" }; a }

    override fun getException(): Exception? = b

    fun k(executor: Executor, listener: Consumer<in zzw<T>>): zzw<T> {
        val now = synchronized(this) { if (!done) listeners.add(executor to listener); done }
        if (now) executor.execute { listener.accept(this) }
        return this
    }

    fun i(listener: Consumer<in zzw<T>>): zzw<T> = k(q9.j_2.a, listener)

    fun d(result: T?, exception: Exception?, cancel: Boolean): Boolean {
        synchronized(this) {
            if (done) return false
            a = result
            b = exception
            c = cancel
            done = true
        }
        for ((executor, listener) in listeners) executor.execute { listener.accept(this) }
        listeners.clear()
        completed()
        return true
    }
}
