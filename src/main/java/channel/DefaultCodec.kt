package channel

import org.json.JSONArray
import org.json.JSONObject
import java.nio.ByteBuffer

/** The JSON method codec of the platform channel: maps and lists arrive as JSONObject and JSONArray. */
class DefaultCodec : MethodCodec() {
    override fun encodeList(list: List<Any?>): ByteBuffer = ByteBuffer.wrap(JSONArray(list).toString().toByteArray())

    override fun decodeList(message: ByteBuffer): List<Any?> {
        val bytes = ByteArray(message.remaining())
        message.get(bytes)
        val array = JSONArray(String(bytes))
        return List(array.length()) { array.opt(it).takeIf { value -> value != JSONObject.NULL } }
    }

    companion object {
        @JvmField
        val instance = DefaultCodec()
    }
}
