/*
 * Futures.addCallback calls one of these two methods for each finished future.
 */
package futures

/** Told how a future ended. */
interface FutureCallback {
    fun onSuccess(value: Any?)

    fun onFailure(error: Throwable)
}
