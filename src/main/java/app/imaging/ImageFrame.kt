/*
 * A fun interface, so a lambda can stand in as a frame's close action.
 */
package app.imaging

/** A camera image taken from a reader; closing it gives its buffer back. */
fun interface ImageFrame {
    fun close()
}
