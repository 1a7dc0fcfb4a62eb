// Stands in for the camera plugin's permission result callback.
package io.flutter.plugins.camera;

public interface k_2 {
    void a(String errorCode, String errorDescription);
}
