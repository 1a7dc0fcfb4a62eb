package gtasks

/** The task success listener under the name the face detection side uses. */
fun interface SuccessListener : tasks.SuccessListener
