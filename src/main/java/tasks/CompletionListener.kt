/*
 * A single-method listener that receives the completed Task and can be written as a lambda.
 */
package tasks

import com.google.android.gms.tasks.Task

/** Told when a task completes, successfully or not. */
fun interface CompletionListener {
    fun onComplete(task: Task<*>)
}
