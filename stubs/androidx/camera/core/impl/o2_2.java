// Stands in for CameraX's capture pipeline holder; d holds its gesture-package adapter.
package androidx.camera.core.impl;

public final class o2_2 {
    public final Object d;

    public o2_2(Object d) {
        this.d = d;
    }
}
