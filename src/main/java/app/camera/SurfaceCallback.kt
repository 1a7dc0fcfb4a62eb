/*
 * Consumes a request's outcome but ignores its value; only kind 0 acts, by releasing the surface,
 * and every other kind does nothing.
 */
package app.camera

import android.view.Surface
import java.util.function.Consumer

/** Told how a surface request ended; kind 0 then releases the surface it provided. */
class SurfaceCallback(val kind: Int, val surface: Surface) : Consumer<Any?> {
    override fun accept(result: Any?) {
        if (kind == 0) surface.release()
    }
}
