// Stand-in for a library's trace helper: section names are cut to the 127 characters a trace allows.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class yd_2 {
    public static String d(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
