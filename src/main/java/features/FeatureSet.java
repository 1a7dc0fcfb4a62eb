package features;

import java.util.HashMap;
import java.util.Map;

/** A camera's settings, by name (AUTO_FOCUS, FPS_RANGE, JPEG_QUALITY, SENSOR_ORIENTATION, ...). */
public final class FeatureSet {

    public final Map<String, Object> entries = new HashMap<>();

    public SensorOrientation getSensorOrientation() {
        return (SensorOrientation) entries.get("SENSOR_ORIENTATION");
    }
}
