// Stands in for the library's logger, writing to android.util.Log.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import android.util.Log

object n9_2 {
    /** Logs an error. */
    @JvmStatic
    fun b(tag: String, message: String) {
        Log.e(tag, message)
    }
}
