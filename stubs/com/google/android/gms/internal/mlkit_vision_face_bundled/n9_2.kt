// Stands in for the camera library's logger.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import android.util.Log

object n9_2 {
    @JvmStatic
    fun c(tag: String, message: String, t: Throwable?) {
        Log.e(tag, message, t)
    }
}
