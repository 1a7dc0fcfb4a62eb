/*
 * Hands one result to the attached completer and then drops it, so later completions do nothing
 * until a new completer is attached.
 */
package app.completion

import app.futures.Completer

/** Completes a request's future once the request is done; the completer is attached when the future is made. */
class RequestCompleteListener {
    @JvmField var completer: Completer? = null

    fun onRequestComplete(result: Any?) {
        completer?.set(result)
        completer = null
    }
}
