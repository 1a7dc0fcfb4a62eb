/*
 * Records a single outcome under a lock; once either setter succeeds, every later call to either
 * returns false and leaves both fields untouched.
 */
package completer

/** Completes a result once: the first value or exception wins. */
class ResultCompleter {
    @JvmField
    var value: Any? = null

    @JvmField
    var exception: Throwable? = null
    private var done = false

    @Synchronized
    fun set(value: Any?): Boolean {
        if (done) return false
        // The done flag, not a null value, marks completion, so set(null) still blocks a later
        // set(5).
        done = true
        this.value = value
        return true
    }

    @Synchronized
    fun setException(error: Throwable): Boolean {
        if (done) return false
        done = true
        exception = error
        return true
    }
}
