/*
 * The lock guards nothing by itself; callers must synchronize on it.
 */
package lifecycle

/** Gives the app its camera; [lock] keeps one CameraX initialization at a time. */
class ProcessCameraProvider {
    @JvmField
    val lock = Any()
}
