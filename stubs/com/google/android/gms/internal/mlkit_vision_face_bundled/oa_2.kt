// Stand-in for ML Kit's thread checks: a() throws off the main thread.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import android.os.Looper

object oa_2 {
    @JvmStatic
    fun a() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
    }
}
