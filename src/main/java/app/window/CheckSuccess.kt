/*
 * Holds a value that passed its check. resolve returns it, and withMessage keeps this object while
 * the predicate holds, otherwise yielding a CheckFailure with the same value, fallback and mode.
 */
package app.window

import shared.CheckBase

/**
 * Contains successful check data; [resolve] returns the value.
 */
class CheckSuccess(
    val value: Any,
    val mode: FailureMode,
    val fallback: CheckFallback
) : CheckBase() {

    override fun resolve(): Any? {
        return value
    }

    override fun withMessage(message: String, predicate: (Any?) -> Boolean): CheckBase {
        return when (predicate(value)) {
            true -> this
            false -> CheckFailure(value, message, fallback, mode)
        }
    }
}
