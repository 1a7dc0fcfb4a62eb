// Stand-in for the camera plugin's result of an operation that answers nothing.
package io.flutter.plugins.camera;

public interface t0_2 {

    void success();

    void a(Throwable error);
}
