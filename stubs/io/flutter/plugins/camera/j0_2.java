// Stand-in for the camera plugin's device orientation.
package io.flutter.plugins.camera;

public enum j0_2 {
    PORTRAIT_UP,
    PORTRAIT_DOWN,
    LANDSCAPE_LEFT,
    LANDSCAPE_RIGHT
}
