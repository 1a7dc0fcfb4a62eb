// Stand-in for the camera library's result held by an observable's live data: its value (a).
package androidx.camera.core.impl;

public final class t1_2 {
    public final Object a;

    public t1_2(Object a) {
        this.a = a;
    }
}
