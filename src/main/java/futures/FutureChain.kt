/*
 * Forwards every call to the wrapped future; from() returns an existing FutureChain unchanged
 * rather than nesting wrappers.
 */
package futures

import listenable.ListenableFuture

/** A future that can be chained; it behaves as its [delegate]. */
class FutureChain(@JvmField val delegate: ListenableFuture) : ListenableFuture by delegate {
    companion object {
        @JvmStatic
        fun from(future: ListenableFuture): FutureChain = future as? FutureChain ?: FutureChain(future)
    }
}
