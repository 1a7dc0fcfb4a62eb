/*
 * Features are kept in one map by name, and each getter casts its entry: a missing name gives
 * null, and an entry of the wrong type throws ClassCastException.
 */
package features;

import java.util.HashMap;
import java.util.Map;

/** A camera's settings, by name (AUTO_FOCUS, FPS_RANGE, JPEG_QUALITY, SENSOR_ORIENTATION, ...). */
public final class FeatureSet {

    public final Map<String, Object> entries = new HashMap<>();

    public SensorOrientation getSensorOrientation() {
        return (SensorOrientation) entries.get("SENSOR_ORIENTATION");
    }

    /** The exposure point feature. */
    public Feature b() {
        return (Feature) entries.get("EXPOSURE_POINT");
    }

    /** The focus point feature. */
    public Feature c() {
        return (Feature) entries.get("FOCUS_POINT");
    }

    /** A feature of one camera: a holds the camera's properties. */
    public static class Feature {
        /**
         * The properties are stored as an Object, so readers must cast them.
         */
        public final Object a;

        public Feature(Object properties) {
            a = properties;
        }
    }
}
