/*
 * cancel and isDone share one flag, so a cancelled session reports done.
 */
package camera

import android.view.Surface

/** A surface session; done once cancelled or finished. */
class SurfaceResult(val surface: Surface?) {
    var done = false

    fun isDone() = done

    fun cancel() {
        done = true
    }
}
