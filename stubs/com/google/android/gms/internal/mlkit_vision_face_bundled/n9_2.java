// Stand-in for the camera library's logger: a() logs at debug level, b() and c() at error level, e() as a warning.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.util.Log;

public final class n9_2 {

    private n9_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }

    public static void c(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
