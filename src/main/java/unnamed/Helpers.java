/*
 * Static helpers for string building and for property maps keyed by class; buildDescriptor copies
 * its input, so later changes to the source map never reach the descriptor.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class Helpers {
    private Helpers() {}

    /** prefix followed by value. */
    public static String concat(Object value, String prefix) {
        // The value is appended through string conversion, so a null value shows up as "null".
        return prefix + value;
    }

    /** A descriptor's properties with one property: value under its type. */
    public static Map<Class<?>, Object> withProperty(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    /** The field descriptor: an unmodifiable copy of its properties. */
    public static Map<Class<?>, Object> buildDescriptor(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new java.util.HashMap<>(properties));
    }
}
