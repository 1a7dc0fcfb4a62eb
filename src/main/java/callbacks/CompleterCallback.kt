/*
 * Passes a future's outcome on to a Completer: success completes it with null and drops the value,
 * and failure passes the same Throwable on.
 */
package callbacks

import concurrent.Completer
import futures.FutureCallback

/** Completes [completer] as the watched future ends: null on success, its error on failure. */
class CompleterCallback(private val completer: Completer, kind: Int, value: Any?) : FutureCallback {
    override fun onSuccess(value: Any?) {
        completer.set(null)
    }

    override fun onFailure(error: Throwable) {
        completer.setException(error)
    }
}
