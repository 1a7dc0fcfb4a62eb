/*
 * A single-method listener that receives the exception a failed task ended with.
 */
package tasks

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
