package gtasks

import com.google.android.gms.tasks.Task

/** The side of a task that completes it. */
class TaskSource {
    @JvmField
    val task = Task<Any?>()

    fun setResult(value: Any?) = task.complete(value, null)

    fun setException(error: Exception) = task.complete(null, error)
}
