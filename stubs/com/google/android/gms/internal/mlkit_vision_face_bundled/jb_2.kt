// Stands in for the library's executors: a() runs a task at once on the calling thread, d() on the main thread.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object jb_2 {
    private val main = Executor { Handler(Looper.getMainLooper()).post(it) }

    @JvmStatic
    fun a(): Executor = Executor { it.run() }

    @JvmStatic
    fun d(): Executor = main
}
