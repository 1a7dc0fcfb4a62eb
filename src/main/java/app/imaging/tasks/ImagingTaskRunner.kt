/*
 * A Runnable that does one job chosen by kind. For kind 13 it casts the target and payload and
 * calls the slot's callback; any other kind does nothing.
 */
package app.imaging.tasks

import app.imaging.CaptureFailure
import app.imaging.capture.CaptureSlot

/** A task of the imaging pipeline; kind 13 tells a capture slot's callback of its failure. */
class ImagingTaskRunner(private val target: Any, private val kind: Int, private val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            13 -> (target as CaptureSlot).callback.onError(payload as CaptureFailure)
        }
    }
}
