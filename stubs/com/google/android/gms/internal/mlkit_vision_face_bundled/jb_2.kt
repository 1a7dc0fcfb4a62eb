// Stands in for the camera library's executors: d() runs on the main thread.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object jb_2 {
    private val main = Executor { Handler(Looper.getMainLooper()).post(it) }

    @JvmStatic
    fun d(): Executor = main
}
