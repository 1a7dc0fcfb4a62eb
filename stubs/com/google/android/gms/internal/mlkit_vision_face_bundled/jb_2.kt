// Stands in for the library's executors: a() runs a task at once on the calling thread, d() posts it to the main thread.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object jb_2 {
    @JvmStatic
    fun a(): Executor = Executor { it.run() }

    /** Posts each task to the main thread's looper. */
    @JvmStatic
    fun d(): Executor = Handler(Looper.getMainLooper()).let { handler -> Executor { handler.post(it) } }
}
