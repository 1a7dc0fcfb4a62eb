// Stands in for CameraX's capture config: its options b, read by key with c(key).
package androidx.camera.core.impl;

import java.util.Map;

public final class w0_2 {
    public static final String j = "camerax.core.captureConfig.jpegQuality";
    public static final String i = "camerax.core.captureConfig.rotation";

    public final Options b;

    public w0_2(Map<String, Object> options) {
        this.b = new Options(options);
    }

    public static final class Options {
        private final Map<String, Object> values;

        Options(Map<String, Object> values) {
            this.values = values;
        }

        /** The option's value; an option that is not set throws IllegalArgumentException. */
        public Object c(String key) {
            if (!values.containsKey(key)) {
                throw new IllegalArgumentException("Option does not exist: " + key);
            }
            return values.get(key);
        }
    }
}
