// Stands in for the library's executors: a() runs a task at once on the calling thread.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import java.util.concurrent.Executor

object jb_2 {
    @JvmStatic
    fun a(): Executor = Executor { it.run() }
}
