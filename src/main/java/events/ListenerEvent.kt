/*
 * A single-method interface, so a Kotlin lambda can serve as one event.
 */
package events

/** An event delivered to one listener. */
fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
