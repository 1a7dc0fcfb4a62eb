// Stand-in for the camera library's adapter from live data to an observer (b), active while a is set.
package androidx.camera.core.impl;

import java.util.concurrent.atomic.AtomicBoolean;

public class s1 {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public final y1_2 b;

    public s1(y1_2 b) {
        this.b = b;
    }
}
