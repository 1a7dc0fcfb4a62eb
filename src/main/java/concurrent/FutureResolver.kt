/*
 * Has a single method, so a lambda can serve; the returned label may be null.
 */
package concurrent

/** Hooks a completer up to the work that will resolve it; gives back a label for the future. */
fun interface FutureResolver {
    fun attach(completer: FutureCompleter): Any?
}
