/*
 * Dispatches on kind: 0 counts a session update and completes with null, 6 removes a result
 * waiter, and any other value triggers AE precapture.
 */
package capture

import concurrent.FutureCompleter

/** Work run on the camera control's executor; [kind] picks it. */
class ControlRunnable(private val target: Any, private val kind: Int, private val arg: Any?) : Runnable {
    override fun run() {
        // The casts throw ClassCastException when target or arg does not match the kind; a
        // CaptureControl fits every branch because it extends PrecaptureTrigger.
        when (kind) {
            // Applies the session configuration, then completes.
            0 -> {
                (target as CaptureControl).sessionUpdates++
                (arg as FutureCompleter).set(null)
            }
            6 -> (target as CaptureControl).removeResultListener(arg as ResultWaiter)
            else -> (target as PrecaptureTrigger).meteringControl.triggerAePrecapture(arg as FutureCompleter)
        }
    }
}
