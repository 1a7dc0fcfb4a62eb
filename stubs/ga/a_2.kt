// Stand-in for the executors library's thread factory: each thread runs its task at priority c under thread policy d.
package ga

import android.os.StrictMode
import app.dispatch2.DispatchRunnable
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

class a_2(private val a: String, @JvmField val c: Int, @JvmField val d: StrictMode.ThreadPolicy?) : ThreadFactory {
    private val b = AtomicLong()

    override fun newThread(task: Runnable) = Thread(DispatchRunnable(this, 18, task), a + "-" + b.getAndIncrement())
}
