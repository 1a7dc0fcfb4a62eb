package channel

import java.nio.ByteBuffer

/**
 * Turns method calls and replies into messages. A call is the list [method, arguments]; a reply is
 * [result], or [code, message, details] for an error; a null reply means not implemented.
 */
abstract class MethodCodec {
    abstract fun encodeList(list: List<Any?>): ByteBuffer

    abstract fun decodeList(message: ByteBuffer): List<Any?>

    fun encodeMethodCall(call: MethodCall): ByteBuffer = encodeList(listOf(call.method, call.arguments))

    fun decodeMethodCall(message: ByteBuffer?): MethodCall {
        val list = decodeList(message ?: throw IllegalArgumentException("Method call missing"))
        return MethodCall(list[0] as String, list[1])
    }

    fun encodeSuccessEnvelope(result: Any?): ByteBuffer = encodeList(listOf(result))

    fun encodeErrorEnvelope(code: String, message: String?, details: Any?): ByteBuffer =
        encodeList(listOf(code, message, details))
}
