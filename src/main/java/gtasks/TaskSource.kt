package gtasks

import com.google.android.gms.tasks.TaskCompletionSource

/** The side of a task that completes it. */
class TaskSource : TaskCompletionSource<Any?>()
