package gtasks

import com.google.android.gms.tasks.Task

fun interface CompleteListener {
    fun onComplete(task: Task<*>)
}
