/*
 * Writes calls and envelopes as a sequence of values with f0_2.a.writeValue into a byte array and
 * reads them back in little-endian order; decodeEnvelope picks one or three values from the
 * leading byte.
 */
package channel

import io.flutter.plugins.camera.f0_2
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The standard method codec over the standard message encoding (f0_2): a call is the method and
 * then its arguments; a reply is 0 and the result, or 1, code, message and details.
 */
object StandardCodec : MethodCodec {
    override fun encodeMethodCall(call: MethodCall) = encode(-1, call.method, call.arguments)

    override fun decodeMethodCall(message: ByteBuffer?): MethodCall {
        // order() changes the caller's buffer itself and returns it, so the buffer stays
        // little-endian afterwards and its position moves past both values.
        val buffer = message!!.order(ByteOrder.LITTLE_ENDIAN)
        return MethodCall(f0_2.a.readValue(buffer) as String, f0_2.a.readValue(buffer))
    }

    override fun encodeSuccessEnvelope(result: Any?) = encode(0, result)

    override fun encodeErrorEnvelope(code: String, message: String?, details: Any?) = encode(1, code, message, details)

    override fun decodeEnvelope(envelope: ByteBuffer): List<Any?> {
        val buffer = envelope.order(ByteOrder.LITTLE_ENDIAN)
        // Any leading byte other than 0 reads three values; for example, an error written as 1,
        // code, message, details decodes to [code, message, details].
        return List(if (buffer.get().toInt() == 0) 1 else 3) { f0_2.a.readValue(buffer) }
    }

    private fun encode(envelope: Int, vararg values: Any?): ByteBuffer {
        val out = ByteArrayOutputStream()
        // -1 writes no leading byte, which is how encodeMethodCall leaves out the envelope; write
        // keeps only the low 8 bits of the value.
        if (envelope >= 0) out.write(envelope)
        values.forEach { f0_2.a.writeValue(out, it) }
        return ByteBuffer.wrap(out.toByteArray())
    }
}
