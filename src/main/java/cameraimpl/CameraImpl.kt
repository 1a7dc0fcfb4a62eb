/*
 * Holds a camera's state for its session callbacks. setState goes through setStateWithError with
 * no error, so every plain state change also clears stateError. captureSession starts out set, and
 * resetCaptureSession swaps in a fresh one.
 */
package cameraimpl

import android.util.Log
import androidx.camera.core.impl.x2_2
import surface.StateError

/** A camera as its session callbacks see it: state and error, capture session, capture mode, attached session configs. */
class CameraImpl {
    @JvmField
    val useCaseAttachState = AttachState()

    @JvmField
    val captureConfig = CaptureConfig()

    @JvmField
    var internalState = InternalState.INITIALIZED

    @JvmField
    var stateError: StateError? = null

    @JvmField
    var captureSession: CaptureSession? = CaptureSession()

    fun debugLog(message: String, t: Throwable?) {
        // Tags each message with this object's toString in braces, so log lines from several
        // cameras can be told apart.
        Log.d("Camera2CameraImpl", "{$this} $message", t)
    }

    fun setState(state: InternalState) = setStateWithError(state, null, true)

    fun setStateWithError(state: InternalState, error: StateError?, notify: Boolean) {
        internalState = state
        stateError = error
    }

    /** Replaces the capture session with a new one. */
    fun resetCaptureSession() {
        captureSession = CaptureSession()
    }

    class AttachState {
        @JvmField
        val attached = ArrayList<x2_2>()

        /**
         * Returns the live list rather than a copy, so configs attached later show through.
         */
        fun attachedSessionConfigs(): Collection<x2_2> = attached
    }

    class CaptureConfig {
        @JvmField
        var mode = 0
    }
}
