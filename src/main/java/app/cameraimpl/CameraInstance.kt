/*
 * Opens one camera through CameraManager and mirrors the device's lifecycle in state and device.
 * The open callback fills these in, and a disconnect or error closes the device and marks it
 * CLOSED. Two counters record scheduled reopens and session resets for other code to read.
 */
package app.cameraimpl

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler

/** One camera: opens its device through the CameraManager and tracks its state. */
open class CameraInstance(val manager: CameraManager, val id: String, val handler: Handler?) {
    @JvmField var state = CameraState.PENDING_OPEN
    var device: CameraDevice? = null
    var reopenAttempts = 0
    var sessionResets = 0

    /** A scheduled reopen counts as a retry; any other open starts the count again. */
    fun tryOpen(fromScheduledReopen: Boolean) {
        // E.g. two scheduled reopens after a failed open give 1, then 2; a plain open sets the
        // count back to 0.
        reopenAttempts = if (fromScheduledReopen) reopenAttempts + 1 else 0
        state = CameraState.OPENING
        try {
            // A null handler makes CameraManager deliver these callbacks on the calling thread's
            // looper.
            manager.openCamera(id, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    device = camera
                    state = CameraState.OPENED
                }

                // A disconnect and an error both close the device, so state ends CLOSED either
                // way, and the error code is not kept.
                override fun onDisconnected(camera: CameraDevice) = close(camera)

                override fun onError(camera: CameraDevice, error: Int) = close(camera)
            }, handler)
        } catch (e: CameraAccessException) {
            // Only CameraAccessException is caught, returning the camera to PENDING_OPEN so a
            // later tryOpen can retry; any other exception propagates with state left at OPENING.
            state = CameraState.PENDING_OPEN
        }
    }

    private fun close(camera: CameraDevice) {
        camera.close()
        device = null
        state = CameraState.CLOSED
    }

    /** Drops the capture session; the next one starts fresh. */
    fun resetSession() {
        sessionResets++
    }
}
