// Stand-in for CameraX's ReadableConfig: an object that hands out its configuration.
package androidx.camera.core.impl;

public interface k2_2 {
    z0_2 getConfig();
}
