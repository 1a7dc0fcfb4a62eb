/*
 * A fun interface, so a lambda can receive a CaptureFailure.
 */
package app.imaging.capture

import app.imaging.CaptureFailure

/** Told of a capture's failure. */
fun interface CaptureErrorSink {
    fun onError(failure: CaptureFailure)
}
