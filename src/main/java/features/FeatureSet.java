package features;

import java.util.HashMap;
import java.util.Map;

/** A camera's features by name; b() and c() are its exposure point and focus point features. */
public class FeatureSet {
    public final Map<String, Object> entries = new HashMap<>();

    public Feature b() {
        return (Feature) entries.get("EXPOSURE_POINT");
    }

    public Feature c() {
        return (Feature) entries.get("FOCUS_POINT");
    }

    /** A feature of one camera: a holds the camera's properties. */
    public static class Feature {
        public final Object a;

        public Feature(Object properties) {
            a = properties;
        }
    }
}
