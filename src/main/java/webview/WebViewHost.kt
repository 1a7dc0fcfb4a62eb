/*
 * Gives Dart a JSON message codec through Registrar, which owns an identity map from native
 * objects to numeric ids. Every Codec that n returns shares that one map, so an object keeps the
 * same id across messages and across codecs.
 */
package webview

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.IdentityHashMap
import org.json.JSONArray
import shared.MessageCodec

/** The web view client as Dart sees it: messages go through [api]'s registrar. */
class WebViewHost(val api: Api) {
    class Api(val registrar: Registrar)

    /** Holds the messenger (b) and gives each native object sent to Dart a lasting id. */
    class Registrar(val b: Any) {
        val ids = IdentityHashMap<Any, Long>()

        fun n(): MessageCodec = Codec()

        /** JSON messages; objects other than strings, numbers and booleans go as their ids. */
        inner class Codec : MessageCodec {
            override fun encodeMessage(message: Any?): ByteBuffer? {
                val json = JSONArray()
                (message as List<*>).forEach { json.put(if (it == null || it is String || it is Number || it is Boolean) it else idOf(it)) }
                val bytes = json.toString().toByteArray(StandardCharsets.UTF_8)
                // flip leaves position 0 and limit at the byte count, so the receiver reads
                // exactly the encoded message.
                return ByteBuffer.allocateDirect(bytes.size).put(bytes).apply { flip() }
            }

            override fun decodeMessage(message: ByteBuffer?): Any? {
                message ?: return null
                val json = JSONArray(StandardCharsets.UTF_8.decode(message).toString())
                // JSONObject.NULL becomes Kotlin null, matching the plain nulls that encodeMessage
                // writes; decoding consumes the buffer's remaining bytes.
                return List(json.length()) { json.opt(it).takeUnless { v -> v == org.json.JSONObject.NULL } }
            }
        }

        /**
         * Ids count up from 0 in the order objects are first seen and are never removed; identity,
         * not equals, decides whether an object is new, and the lock keeps two threads from taking
         * the same id.
         */
        private fun idOf(value: Any) = synchronized(ids) { ids.getOrPut(value) { ids.size.toLong() } }
    }
}
