/*
 * Passes the name auto to its superclass and keeps the camera properties and whether the setting
 * serves video recording.
 */
package focus;

import io.flutter.plugins.camera.p_2;

/** Auto focus for a camera, in its video recording variant or its preview one. */
public final class AutoFocusSetting extends wd.b_2 {

    public final p_2 properties;
    public final boolean recordingVideo;

    public AutoFocusSetting(p_2 properties, boolean recordingVideo) {
        super("auto");
        this.properties = properties;
        this.recordingVideo = recordingVideo;
    }
}
