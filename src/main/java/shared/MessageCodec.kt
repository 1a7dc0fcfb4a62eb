package shared

import java.nio.ByteBuffer

/** Turns channel messages into bytes and back. */
interface MessageCodec {
    fun encodeMessage(message: Any?): ByteBuffer?

    fun decodeMessage(message: ByteBuffer?): Any?
}
