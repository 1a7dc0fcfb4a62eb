// Stand-in for a camera library exception: an operation failed or was cancelled.
package androidx.camera.core.impl;

public class i0_2 extends Exception {
    public i0_2(String message, int kind) {
        super(message);
    }
}
