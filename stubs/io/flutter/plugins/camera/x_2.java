// Stands in for a plugin reply callback; c delivers a result.
package io.flutter.plugins.camera;

public interface x_2 {
    void c(Object result);
}
