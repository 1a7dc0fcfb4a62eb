/*
 * Extends PrecaptureTrigger with still capture state, a count of session updates and ResultWaiter
 * registration; onCaptureResult offers each result to every registered waiter.
 */
package capture

import android.hardware.camera2.CaptureResult
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/** The camera control: session updates, capture result listeners and still capture. */
open class CaptureControl(executor: Executor) : PrecaptureTrigger(executor) {
    @JvmField val stillCaptureHelper = StillCaptureHelper()
    @JvmField var sessionUpdates = 0
    private val listeners = CopyOnWriteArrayList<ResultWaiter>()

    fun addResultListener(waiter: ResultWaiter) {
        listeners.add(waiter)
    }

    fun removeResultListener(waiter: ResultWaiter) {
        listeners.remove(waiter)
    }

    /** Called by the capture session with each result; a waiter that is satisfied is dropped. */
    fun onCaptureResult(result: CaptureResult) {
        // The copy-on-write list iterates over a snapshot, so a finished waiter can be removed
        // inside the loop, and a waiter added during the loop first sees the next result.
        for (waiter in listeners) if (waiter.onCaptureResult(result)) listeners.remove(waiter)
    }
}
