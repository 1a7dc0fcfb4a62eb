// Stand-in for the camera plugin's result of a setting call: a() answers the error.
package io.flutter.plugins.camera;

public interface b0_2 {
    void a(Throwable error);
}
