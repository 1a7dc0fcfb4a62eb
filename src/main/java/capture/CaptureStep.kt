/*
 * start builds the result future, and completer is assigned only when the lambda passed to ac_2.a
 * runs; calling start again replaces result.
 */
package capture

import com.google.android.gms.internal.mlkit_vision_face_bundled.ac_2
import concurrent.Completer
import listenable.ListenableFuture

/** One step of a capture: started once, then its result completes through [completer]. */
class CaptureStep {
    @JvmField
    var completer: Completer? = null

    private var result: ListenableFuture? = null

    fun start() {
        result = ac_2.a { completer = it; "CaptureStep" }
    }

    /**
     * Throws IllegalStateException if start has not been called yet.
     */
    fun getResult(): ListenableFuture = checkNotNull(result) { "Capture step not started" }
}
