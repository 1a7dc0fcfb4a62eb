// Stands in for CameraX's immediate surface, a deferrable surface whose surface is known at once.
package androidx.camera.core.impl;

public class q1_2 extends e1_2 {
}
