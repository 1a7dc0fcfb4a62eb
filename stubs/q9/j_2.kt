// Stand-in for Play services' task executors: a runs on the main thread.
package q9

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object j_2 {
    @JvmField val a: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
