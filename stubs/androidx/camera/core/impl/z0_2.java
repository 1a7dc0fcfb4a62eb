// Stand-in for CameraX's use case configuration (Config).
package androidx.camera.core.impl;

public interface z0_2 {
}
