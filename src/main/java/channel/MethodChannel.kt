/*
 * Registers one handler for this channel name on the messenger. Each incoming message is decoded
 * into a MethodCall, and the handler receives it with a result object that encodes the replies
 * through the codec.
 */
package channel

import android.util.Log
import messaging.Messenger
import results.MethodResultWrapper

/**
 * A named channel of method calls on the messenger. Each call is decoded with the codec and answered
 * through a MethodResultWrapper; a RuntimeException from the handler is answered as an "error" reply.
 */
class MethodChannel(
    private val messenger: BinaryMessenger, private val name: String, private val codec: MethodCodec, taskQueue: Any?
) {
    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMessageHandler(name, if (handler == null) null else Messenger.Handler { message, reply ->
            val result = MethodResultWrapper(object : MethodResult {
                override fun success(result: Any?) = reply.reply(codec.encodeSuccessEnvelope(result))

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                    reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails))

                // Replies with no bytes at all rather than with an encoded envelope.
                override fun notImplemented() = reply.reply(null)
            })
            try {
                // Decoding runs inside the try, so a RuntimeException thrown while decoding is
                // also answered as an error reply.
                handler.onMethodCall(codec.decodeMethodCall(message), result)
            } catch (e: RuntimeException) {
                Log.e("MethodChannel#$name", "Failed to handle method call", e)
                // The stack trace string is sent as the details value of the error envelope.
                reply.reply(codec.encodeErrorEnvelope("error", e.message, Log.getStackTraceString(e)))
            }
        })
    }
}
