/*
 * The contract that DefaultCodec and StandardCodec implement: they encode and decode calls, and
 * they encode success or error envelopes that decodeEnvelope turns back into a list.
 */
package channel

import java.nio.ByteBuffer

/** Turns method calls and their replies into messages; a null reply means not implemented. */
interface MethodCodec {
    fun encodeMethodCall(call: MethodCall): ByteBuffer

    fun decodeMethodCall(message: ByteBuffer?): MethodCall

    fun encodeSuccessEnvelope(result: Any?): ByteBuffer

    fun encodeErrorEnvelope(code: String, message: String?, details: Any?): ByteBuffer

    /** For the host: [result], or [code, message, details] for an error. */
    fun decodeEnvelope(envelope: ByteBuffer): List<Any?>
}
