// Stand-in for a camera library node: holds its current job (b) and the last image it was given (t).
package androidx.camera.core.impl;

public class j_2 {
    public Object b;
    public app.imaging.ImageFrame image;

    public void t(app.imaging.ImageFrame frame) {
        image = frame;
    }
}
