/*
 * Checks a capture result's auto exposure, autofocus and auto white balance states together in one
 * test.
 */
package conditions

import android.hardware.camera2.CaptureResult

/** A test on capture results; kind 24: auto exposure, focus and white balance have converged. */
class ResultPredicate(private val kind: Int) {
    fun test(result: CaptureResult): Boolean {
        val ae = result.get(CaptureResult.CONTROL_AE_STATE)
        val af = result.get(CaptureResult.CONTROL_AF_STATE)
        val awb = result.get(CaptureResult.CONTROL_AWB_STATE)
        // A missing AE state fails, while missing AF or AWB states pass; AE LOCKED, AF
        // FOCUSED_LOCKED and AWB CONVERGED give true, but AF PASSIVE_SCAN gives false.
        return (ae == CaptureResult.CONTROL_AE_STATE_CONVERGED || ae == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED ||
            ae == CaptureResult.CONTROL_AE_STATE_LOCKED) &&
            af != CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN && af != CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN &&
            awb != CaptureResult.CONTROL_AWB_STATE_SEARCHING
    }
}
