package camera

import android.content.Context
import e0.CameraInfoHolder

/** The camera plugin's controller: where saved images go, and the bound camera's details. */
class CameraController(val context: Context, val callback: ImageSavedCallback) : app.camera.CameraController() {
    /** The bound camera's details; null until a camera is bound. */
    var info: CameraInfoHolder? = null
}
