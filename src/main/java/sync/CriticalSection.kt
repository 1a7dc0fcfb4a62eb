/*
 * A single-method unit of work that returns an untyped result and can be written as a lambda.
 */
package sync

/** Work run as one unit against the event store. */
fun interface CriticalSection {
    fun execute(): Any?
}
