/*
 * Holds the camera's JPEG quality, which stays 0, outside the 1-100 range, until it is set.
 */
package jpeg;

import io.flutter.plugins.camera.p_2;

/** The JPEG quality (1-100) of a camera's still captures. */
public final class JpegQualitySetting {

    public final p_2 properties;
    public int quality;

    public JpegQualitySetting(p_2 properties) {
        this.properties = properties;
    }
}
