// Stand-in for the camera plugin's media settings from Dart: preset a, min fps b, max fps c, bitrate d, audio e.
package io.flutter.plugins.camera;

public final class o0_2 {

    public final q0_2 a;
    public final Long b;
    public final Long c;
    public final Long d;
    public final Boolean e;

    public o0_2(q0_2 a, Long b, Long c, Long d, Boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
