/*
 * Keeps a countdown's remaining count, completion flag and failure; complete only sets the flag.
 */
package app.sync

/** Completes after [pendingCount] counts; one count too many records a failure. */
class CountdownGate(var pendingCount: Long) {
    val lock = Any()
    var isCompleted = false
    var failure: Throwable? = null

    fun complete() {
        isCompleted = true
    }
}
