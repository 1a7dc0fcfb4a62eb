// Stands in for CameraX's deferrable surface: closed once by a().
package androidx.camera.core.impl;

public class e1_2 {
    public volatile boolean c;

    public void a() {
        c = true;
    }
}
