// Stand-in for the camera library's observer of a value: new values (a) and errors (onError); as a result, success is a new value.
package androidx.camera.core.impl;

import io.flutter.plugins.camera.s0_2;

public interface y1_2 extends s0_2 {
    void a(Object value);

    void onError(Throwable error);

    @Override
    default void success(Object value) {
        a(value);
    }

    @Override
    default void a(Throwable error) {
        onError(error);
    }
}
