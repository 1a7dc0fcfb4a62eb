/*
 * Completer aliases FutureCompleter, so attach passes the same object straight through and returns
 * the non-null label as a nullable one.
 */
package concurrent

/** A [FutureResolver] under the camera code's name: attachCompleter starts the work and gives a label. */
fun interface Resolver : FutureResolver {
    fun attachCompleter(completer: Completer): Any

    override fun attach(completer: FutureCompleter): Any? = attachCompleter(completer)
}
