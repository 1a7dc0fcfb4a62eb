// Stand-in for a library's logger: writes to android.util.Log.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.util.Log;

public final class n9_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void c(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
