// Stands in for the camera library's capture configuration builder: the callbacks of one capture.
package androidx.camera.core.impl

import capture.CaptureCallback

class v0_2 {
    @JvmField val callbacks = ArrayList<CaptureCallback>()

    /** Adds a callback told how the capture ends. */
    fun b(callback: CaptureCallback) {
        callbacks.add(callback)
    }
}
