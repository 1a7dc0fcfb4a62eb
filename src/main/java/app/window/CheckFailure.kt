package app.window

import android.util.Log
import androidx.camera.core.impl.i0_2
import shared.CheckBase

/**
 * Contains failed check data and handles it according to provided [FailureMode].
 *
 * In [FailureMode.STRICT], it throws the exception built from the value and the message.
 *
 * In [FailureMode.LOG], it logs the message derived from the value and the message.
 * [FailureMode.QUIET] returns null silently.
 */
class CheckFailure(
    val value: Any,
    val message: String,
    fallback: CheckFallback,
    val mode: FailureMode
) : CheckBase() {

    /**
     * Built eagerly in the constructor, so the trace shows where the failure was created, not
     * where resolve runs. With two or fewer frames the trace becomes empty.
     */
    val exception: i0_2 = i0_2(describe(value, message), 0).apply {
        // Drop the two innermost stack frames.
        stackTrace = stackTrace.takeLast((stackTrace.size - 2).coerceAtLeast(0)).toTypedArray()
    }

    override fun resolve(): Any? {
        return when (mode) {
            FailureMode.STRICT -> throw exception
            FailureMode.LOG -> {
                Log.d("g", describe(value, message))
                null
            }
            FailureMode.QUIET -> null
        }
    }

    /**
     * A failure stays as it is: later checks can't replace its message or turn it back into a
     * success.
     */
    override fun withMessage(message: String, predicate: (Any?) -> Boolean): CheckBase {
        return this
    }
}
