// Stands in for a plugin reply callback; c delivers a result, a delivers an error's envelope (code, message, details).
package io.flutter.plugins.camera;

import java.util.ArrayList;
import java.util.Arrays;

public interface x_2 {
    void c(Object result);

    default void a(Throwable error) {
        e0_2 flutterError = (e0_2) error;
        c(new ArrayList<>(Arrays.asList(flutterError.code, flutterError.getMessage(), flutterError.details)));
    }
}
