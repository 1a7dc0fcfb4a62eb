/*
 * Wraps a MethodResult so that each reply is posted to the main looper and delivered there in
 * posting order.
 */
package results

import android.os.Handler
import android.os.Looper
import channel.MethodResult

/** Hands a reply to the wrapped result on the main thread, whichever thread answers. */
class MethodResultWrapper(private val result: MethodResult) : MethodResult {
    /**
     * Bound to the main looper at construction, whatever thread creates the wrapper.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun success(result: Any?) {
        // this.result is needed because the parameter named result shadows the field; replies are
        // always posted, never run inline.
        handler.post { this.result.success(result) }
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        handler.post { result.error(errorCode, errorMessage, errorDetails) }
    }

    override fun notImplemented() {
        handler.post { result.notImplemented() }
    }
}
