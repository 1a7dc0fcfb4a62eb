package app.tasks

/** A task's success listener. */
fun interface SuccessListener : tasks.SuccessListener
