/*
 * Turns the end of a capture into the completer's outcome: null on completion, or an
 * IllegalStateException whose message includes the reason.
 */
package capture

import concurrent.FutureCompleter

/** Told how one capture ends; completes [completer] with null, or fails it. */
class CaptureCallback(private val kind: Int, private val completer: FutureCompleter) {
    fun onCaptureCompleted() {
        completer.set(null)
    }

    fun onCaptureFailed(reason: String) {
        completer.setException(IllegalStateException("Capture failed: $reason"))
    }
}
