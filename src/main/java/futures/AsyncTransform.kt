/*
 * A single-method interface, so a lambda can serve as the transform.
 */
package futures

import pending.PendingResult

/** Turns an input into a future result. */
fun interface AsyncTransform {
    fun apply(input: Any?): PendingResult
}
