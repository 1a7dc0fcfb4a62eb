/*
 * Holds only the camera properties, set once at construction.
 */
package fps;

import io.flutter.plugins.camera.p_2;

/** A camera's frame rate range setting. */
public final class FpsRangeSetting {

    public final p_2 properties;

    public FpsRangeSetting(p_2 properties) {
        this.properties = properties;
    }
}
