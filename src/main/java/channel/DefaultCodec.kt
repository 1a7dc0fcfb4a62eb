/*
 * Converts method calls and reply envelopes to and from UTF-8 JSON text. It uses JSONObject.wrap
 * on the way out and maps JSONObject.NULL back to null on the way in; one shared instance serves
 * all callers.
 */
package channel

import org.json.JSONArray
import org.json.JSONObject
import java.nio.ByteBuffer

/**
 * The JSON method codec of the platform channel: a call is {"method", "args"}, a reply [result] or
 * [code, message, details]; maps and lists arrive as JSONObject and JSONArray.
 */
class DefaultCodec : MethodCodec {
    override fun encodeMethodCall(call: MethodCall) =
        encode(JSONObject().put("method", call.method).put("args", JSONObject.wrap(call.arguments)))

    override fun decodeMethodCall(message: ByteBuffer?): MethodCall {
        // A null message throws NullPointerException, and a missing method key throws from
        // getString.
        val json = JSONObject(decode(message!!))
        return MethodCall(json.getString("method"), json.opt("args").takeIf { it != JSONObject.NULL })
    }

    override fun encodeSuccessEnvelope(result: Any?) = encode(JSONArray().put(JSONObject.wrap(result)))

    override fun encodeErrorEnvelope(code: String, message: String?, details: Any?) =
        encode(JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)))

    override fun decodeEnvelope(envelope: ByteBuffer): List<Any?> {
        val array = JSONArray(decode(envelope))
        // For example, [5] decodes to a one-element list, which is a success, and
        // ["bad","msg",null] decodes to three elements with the last one null, which is an error.
        return List(array.length()) { array.opt(it).takeIf { value -> value != JSONObject.NULL } }
    }

    private fun encode(json: Any) = ByteBuffer.wrap(json.toString().toByteArray())

    /**
     * Reads every remaining byte, so the buffer's position ends at its limit.
     */
    private fun decode(message: ByteBuffer) = String(ByteArray(message.remaining()).also { message.get(it) })

    companion object {
        @JvmField
        val instance = DefaultCodec()
    }
}
