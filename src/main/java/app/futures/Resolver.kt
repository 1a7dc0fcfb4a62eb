/*
 * Adapts FutureResolver so that implementers receive the completer as app.concurrent.Completer:
 * attach forwards to attachListener and returns its result.
 */
package app.futures

import concurrent.FutureCompleter
import concurrent.FutureResolver

/** A [FutureResolver] that gets the completer as an [app.concurrent.Completer]. */
interface Resolver : FutureResolver {
    fun attachListener(listener: Completer): Any

    override fun attach(completer: FutureCompleter): Any? = attachListener(completer)
}
