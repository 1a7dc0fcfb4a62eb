// Stand-in for the camera plugin's image format group.
package io.flutter.plugins.camera;

public enum n0_2 {
    YUV420,
    JPEG,
    NV21
}
