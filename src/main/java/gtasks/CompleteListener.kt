package gtasks

/** The task completion listener under the name the face detection side uses. */
fun interface CompleteListener : tasks.CompletionListener
