/*
 * A fun interface, so a Kotlin lambda can stand in for it.
 */
package app.camera

/** Told of an error's message. */
fun interface ErrorCallback {
    fun invoke(message: String)
}
