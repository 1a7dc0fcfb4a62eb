package runner

import app.core2.MultiHandler
import channel.EventSink

/** Kind 9 sends the values to the event sink the owner keeps in its data; without a sink they are dropped. */
class MainThreadTask(private val owner: MultiHandler, kind: Int, private val values: Any?) : Runnable {
    override fun run() {
        (owner.data as EventSink?)?.success(values)
    }
}
