/*
 * Wraps a Messenger channel name with a codec, so that messages and replies travel as bytes while
 * handlers and reply callbacks work only with values.
 */
package shared

import messaging.Messenger

/** A named channel whose messages and replies are encoded with [codec]: it sends, and receives through a handler. */
open class MessageChannel(val messenger: Messenger, val name: String, val codec: MessageCodec, val taskQueue: Any?) {
    fun send(message: Any?, reply: Reply?) {
        // A null reply sends null to the messenger instead of a wrapper that decodes the answer.
        messenger.send(name, codec.encodeMessage(message), reply?.let { r -> Messenger.Reply { r.reply(codec.decodeMessage(it)) } })
    }

    /** Registers the handler under this channel's name; null removes it. */
    fun setMessageHandler(handler: MessageHandler?) {
        if (handler == null) {
            messenger.setMessageHandler(name, null)
            return
        }
        // The handler gets the decoded message and a Reply that encodes its value before passing
        // it to the messenger's reply.
        messenger.setMessageHandler(name) { message, reply ->
            handler.onMessage(codec.decodeMessage(message)) { value -> reply.reply(codec.encodeMessage(value)) }
        }
    }

    fun interface MessageHandler {
        fun onMessage(message: Any?, reply: Reply)
    }

    fun interface Reply {
        fun reply(value: Any?)
    }
}
