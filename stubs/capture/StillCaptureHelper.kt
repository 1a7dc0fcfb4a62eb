// Stands in for the camera device's still-capture state, reset once a capture is done.
package capture

class StillCaptureHelper {
    @JvmField var finished = 0

    fun finish() {
        finished++
    }
}
