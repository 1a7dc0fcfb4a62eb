/*
 * Holds a use case's output state, of which configure updates only surface.
 */
package controller

import androidx.camera.core.impl.e3_2
import camera.SurfaceResult

/** The output of a use case: its current surface session and stream configuration. */
class ControllerHolder {
    var session: SurfaceResult? = null
    var config: e3_2? = null
    var surface: android.view.Surface? = null

    /** Takes the session's surface; without [replace], only when there is none yet. */
    fun configure(result: SurfaceResult?, request: e3_2?, replace: Boolean) {
        // With a surface already set and replace false, nothing changes; replace true with a null
        // result clears it.
        if (replace || surface == null) {
            surface = result?.surface
        }
    }
}
