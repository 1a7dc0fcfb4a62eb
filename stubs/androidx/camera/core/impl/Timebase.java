// Stand-in for the camera library's timebase of frame timestamps.
package androidx.camera.core.impl;

public enum Timebase {
    UPTIME,
    REALTIME
}
