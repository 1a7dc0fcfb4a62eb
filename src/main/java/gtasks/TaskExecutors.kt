/*
 * Executor that posts each task to the main looper through a new Handler.
 */
package gtasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object TaskExecutors {
    /** Runs on the main thread. */
    @JvmField
    val main = Executor { Handler(Looper.getMainLooper()).post(it) }
}
