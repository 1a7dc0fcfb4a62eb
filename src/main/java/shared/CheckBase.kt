/*
 * Base for check results, where subclasses define resolve and withMessage; for example,
 * describe(-3, "Must be positive.") gives "Must be positive. value: -3".
 */
package shared

/**
 * The result of a check on a value: [resolve] gives the value or handles the failure, and
 * [withMessage] applies a further condition.
 */
abstract class CheckBase {
    abstract fun resolve(): Any?

    abstract fun withMessage(message: String, predicate: (Any?) -> Boolean): CheckBase

    /** The text of a failed check: the message followed by the value that failed it. */
    protected fun describe(value: Any, message: String): String = "$message value: $value"
}
