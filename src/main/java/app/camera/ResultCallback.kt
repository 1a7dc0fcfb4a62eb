/*
 * A fun interface, so lambdas convert to it; the result may be null.
 */
package app.camera

/** Told of an operation's result. */
fun interface ResultCallback {
    fun invoke(result: Any?)
}
