// Stand-in for a library's thread check: the call must come from the main thread.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.Looper;

public final class oa_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
