package app.tasks

/** A task's completion listener. */
fun interface CompleteListener : tasks.CompletionListener
