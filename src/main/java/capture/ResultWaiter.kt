/*
 * Registered with CaptureControl, it is offered every capture result, and returning true tells the
 * control to drop it.
 */
package capture

import android.hardware.camera2.CaptureResult
import app.storage.CallbackDispatcher
import com.google.android.gms.internal.mlkit_vision_face_bundled.ac_2
import concurrent.FutureCompleter
import conditions.ResultPredicate

/** Completes [future] with the first capture result that [predicate] accepts. */
class ResultWaiter(private val predicate: ResultPredicate) {
    @JvmField var completer: FutureCompleter? = null
    @JvmField val future = ac_2.a(CallbackDispatcher(this, 13))

    /** True once the waiter is done and can be removed. */
    fun onCaptureResult(result: CaptureResult): Boolean {
        // Until completer is set, every result is declined and the waiter stays registered; a
        // result the predicate rejects also keeps it waiting.
        val completer = completer ?: return false
        if (!predicate.test(result)) return false
        completer.set(result)
        return true
    }
}
