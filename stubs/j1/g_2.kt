// Stand-in for the futures library's resolvable future: set once with a value, an exception or a cancel; get() waits for it.
package j1

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class g_2 : ba.b_2<Any?> {
    @JvmField @Volatile var a: Any? = null
    private class Failure(val e: Throwable)
    private object Null

    private fun complete(value: Any): Boolean {
        synchronized(this) {
            if (a != null) return false
            a = value
            (this as Object).notifyAll()
        }
        return true
    }

    fun j(value: Any?): Boolean = complete(value ?: Null)

    fun k(e: Throwable): Boolean = complete(Failure(e))

    /**
     * The mayInterruptIfRunning flag is only kept in the marker here, unlike the futures library,
     * whose cancel(true) also calls the future's interruptTask hook.
     */
    override fun cancel(mayInterruptIfRunning: Boolean) = complete(o6.a_2(mayInterruptIfRunning))

    override fun isCancelled() = a is o6.a_2

    override fun isDone() = a != null

    override fun get(): Any? = get(Long.MAX_VALUE, TimeUnit.NANOSECONDS)

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        val end = System.nanoTime() + unit.toNanos(timeout)
        synchronized(this) {
            while (a == null) {
                val left = end - System.nanoTime()
                if (left <= 0) throw TimeoutException()
                TimeUnit.NANOSECONDS.timedWait(this, left)
            }
        }
        return when (val value = a) {
            is o6.a_2 -> throw CancellationException("Task was cancelled.")
            is Failure -> throw ExecutionException(value.e)
            Null -> null
            else -> value
        }
    }
}
