// Stand-in for the camera plugin's camera properties: a is the named camera's characteristics.
package io.flutter.plugins.camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

class p_2(name: String, manager: CameraManager) {
    @JvmField val a: CameraCharacteristics = manager.getCameraCharacteristics(name)
}
