// Stand-in for the camera plugin's resolution preset.
package io.flutter.plugins.camera;

public enum q0_2 {
    LOW,
    MEDIUM,
    HIGH,
    VERY_HIGH,
    ULTRA_HIGH,
    MAX
}
