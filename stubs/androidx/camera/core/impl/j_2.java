// Stand-in for a camera library node: holds its current job (b).
package androidx.camera.core.impl;

public class j_2 {
    public Object b;
}
