// Stand-in for the camera library's video profile: bitrate c, frame rate d, width e, height f, codec profile g, bit depth h.
package androidx.camera.core.impl;

public final class f_2 {

    public final int c;
    public final int d;
    public final int e;
    public final int f;
    public final int g;
    public final int h;

    public f_2(int c, int d, int e, int f, int g, int h) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
