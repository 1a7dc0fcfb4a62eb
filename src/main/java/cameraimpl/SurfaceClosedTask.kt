/*
 * A Runnable that, when run, passes config to its error listener's onError.
 */
package cameraimpl

import androidx.camera.core.impl.x2_2

/** Kind 2 tells the session config's error listener that one of its surfaces closed. */
class SurfaceClosedTask(private val listener: x2_2.ErrorListener, kind: Int, private val config: x2_2) : Runnable {
    override fun run() = listener.onError(config)
}
