/*
 * Guards for renderer calls; both throw IllegalStateException through check.
 */
package gl

/** Checks of the renderer's state. */
object GlUtils {
    @JvmStatic
    fun checkInitialized(initialized: Boolean, expected: Boolean) {
        check(initialized == expected) { if (expected) "OpenGlRenderer is not initialized" else "OpenGlRenderer is already initialized" }
    }

    @JvmStatic
    fun checkGlThread(glThread: Thread?) {
        // Compares identity with the current thread, so a null GL thread always fails.
        check(glThread === Thread.currentThread()) { "Method call must be called on the GL thread." }
    }
}
