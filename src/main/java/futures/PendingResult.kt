package futures

import java.util.concurrent.CompletableFuture

/** The completer of a result that is set once, with a value or a failure. */
class PendingResult : CompletableFuture<Any?>() {
    fun set(value: Any?) = complete(value)

    fun setException(error: Throwable) = completeExceptionally(error)
}
