// Stand-in for the camera plugin's camera properties: a holds the named camera's characteristics.
package io.flutter.plugins.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public final class p_2 {

    public final String name;
    public final CameraCharacteristics a;

    public p_2(String name, CameraManager manager) throws CameraAccessException {
        this.name = name;
        this.a = manager.getCameraCharacteristics(name);
    }
}
