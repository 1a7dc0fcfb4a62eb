/*
 * A plain interface rather than a fun interface, so Kotlin implements it with an object.
 */
package camera

/** Receives a saved image as PNG bytes with its size. */
interface ImageSavedCallback {
    fun onImageSaved(results: ArrayList<*>, bytes: ByteArray, width: Int, height: Int)
}
