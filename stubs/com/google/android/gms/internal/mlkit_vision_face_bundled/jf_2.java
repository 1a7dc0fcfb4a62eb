// Stand-in for the bundled library's handler helper.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.Handler;
import android.os.Looper;

public final class jf_2 {
    /** An asynchronous handler on the given looper. */
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
