/*
 * Reads eventSink when it runs rather than when it is queued, so a frame is dropped if the sink
 * was cleared in the meantime.
 */
package scanning

/** Sends one frame's map to the stream's sink, if it still has one; [kind] follows the format. */
class SendTask(private val handler: ImageStreamHandler, private val frame: Map<String, Any?>, private val kind: Int) : Runnable {
    override fun run() {
        handler.eventSink?.success(frame)
    }
}
