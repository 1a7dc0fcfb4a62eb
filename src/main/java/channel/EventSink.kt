package channel

/** The receiving end of an event channel. */
interface EventSink {
    fun success(event: Any?)
}
