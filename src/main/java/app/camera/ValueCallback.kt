/*
 * A fun interface taking one nullable value, so lambdas convert to it.
 */
package app.camera

/** Told of a value. */
fun interface ValueCallback {
    fun invoke(value: Any?)
}
