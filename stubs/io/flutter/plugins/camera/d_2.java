// Stand-in for the camera plugin's callback bound to a camera (c): errors go to its events.
package io.flutter.plugins.camera;

public final class d_2 {
    public final Camera c;

    public d_2(Camera c) {
        this.c = c;
    }
}
