package app.tasks

/** A task's failure listener. */
fun interface FailureListener : tasks.OnFailureListener
