// Stand-in for the camera plugin's result of an operation that answers a value.
package io.flutter.plugins.camera;

public interface s0_2 {

    void success(Object value);

    void a(Throwable error);
}
