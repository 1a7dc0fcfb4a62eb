package event

import channel.BinaryCodec
import channel.BinaryMessenger
import channel.EventSink
import channel.StreamHandler

/**
 * A named stream of events on the messenger. A "listen" call hands the stream handler a sink that
 * sends events back on the channel until "cancel" (or the next "listen") ends it.
 */
open class EventStream(private val messenger: BinaryMessenger, private val name: String) {
    private var activeSink: EventSink? = null

    fun setStreamHandler(handler: StreamHandler?) {
        activeSink = null
        messenger.setMessageHandler(name, if (handler == null) null else BinaryMessenger.BinaryMessageHandler { message, reply ->
            val call = BinaryCodec.decodeMethodCall(message)
            when (call.method) {
                "listen" -> {
                    if (activeSink != null) {
                        handler.onCancel()
                    }
                    val sink = object : EventSink {
                        override fun success(event: Any?) {
                            if (activeSink === this) messenger.send(name, BinaryCodec.encodeSuccessEnvelope(event))
                        }

                        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                            if (activeSink === this) {
                                messenger.send(name, BinaryCodec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails))
                            }
                        }
                    }
                    activeSink = sink
                    handler.onListen(call.arguments, sink)
                    reply.reply(BinaryCodec.encodeSuccessEnvelope(null))
                }
                "cancel" -> if (activeSink == null) {
                    reply.reply(BinaryCodec.encodeErrorEnvelope("error", "No active stream to cancel", null))
                } else {
                    activeSink = null
                    handler.onCancel()
                    reply.reply(BinaryCodec.encodeSuccessEnvelope(null))
                }
                else -> reply.reply(null)
            }
        })
    }
}
