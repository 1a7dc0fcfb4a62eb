/*
 * Receives an untyped result that may be null; implementers cast it themselves.
 */
package tasks

/** Told the result of a task that succeeded. */
fun interface SuccessListener {
    fun onSuccess(result: Any?)
}
