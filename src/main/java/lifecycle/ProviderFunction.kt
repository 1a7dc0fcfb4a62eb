/*
 * An AsyncFunction whose result is a fresh call to next each time apply runs.
 */
package lifecycle

import futures.AsyncFunction
import listenable.ListenableFuture

/** Ignores its input and continues with the future [next] gives. */
class ProviderFunction(private val next: () -> ListenableFuture, kind: Int) : AsyncFunction {
    override fun apply(input: Any?): ListenableFuture = next()
}
