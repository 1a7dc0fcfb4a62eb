/*
 * Completes a completer at once and then acts as its future, so it is done from creation.
 */
package futures

import concurrent.FutureCompleter
import pending.PendingResult

/** A future done from the start: kind 1 fails with [value] (a Throwable), any other kind holds it. */
class ImmediateFuture private constructor(completer: FutureCompleter) : PendingResult by completer.future {
    /**
     * With kind 1, value must be a non-null Throwable or the cast throws.
     */
    constructor(value: Any?, kind: Int) : this(FutureCompleter().apply { if (kind == 1) setException(value as Throwable) else set(value) })

    companion object {
        @JvmField
        val NULL_FUTURE: PendingResult = CompletedFuture.NULL_RESULT
    }
}
