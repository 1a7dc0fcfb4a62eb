// Stand-in for the camera plugin's callback told of a failure's description.
package io.flutter.plugins.camera;

public interface v_2 {
    void d(String description);
}
