package shared

import messaging.Messenger

/** A named channel whose messages and replies are encoded with [codec]. */
class MessageChannel(val messenger: Messenger, val name: String, val codec: MessageCodec, val taskQueue: Any?) {
    fun send(message: Any?, reply: Reply) {
        messenger.send(name, codec.encodeMessage(message)) { reply.reply(codec.decodeMessage(it)) }
    }

    fun interface Reply {
        fun reply(value: Any?)
    }
}
