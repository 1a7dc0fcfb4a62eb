// Stand-in for the camera plugin's pigeon codec: Flutter's standard message encoding, with the device orientation as type 129.
package io.flutter.plugins.camera

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

class f0_2 {
    fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val out = ByteArrayOutputStream()
        write(out, message)
        return ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN)
    }

    fun decodeMessage(message: ByteBuffer?): Any? = message?.let { read(it.order(ByteOrder.LITTLE_ENDIAN)) }

    private fun bytes(out: ByteArrayOutputStream, size: Int, put: ByteBuffer.() -> Unit) =
        out.write(ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).apply(put).array())

    private fun size(out: ByteArrayOutputStream, n: Int) = when {
        n < 254 -> out.write(n)
        n <= 0xffff -> { out.write(254); bytes(out, 2) { putChar(n.toChar()) } }
        else -> { out.write(255); bytes(out, 4) { putInt(n) } }
    }

    private fun size(b: ByteBuffer): Int = when (val n = b.get().toInt() and 0xff) {
        254 -> b.char.code
        255 -> b.int
        else -> n
    }

    private fun write(out: ByteArrayOutputStream, value: Any?) {
        when (value) {
            null -> out.write(0)
            true -> out.write(1)
            false -> out.write(2)
            is Int -> { out.write(3); bytes(out, 4) { putInt(value) } }
            is Long -> { out.write(4); bytes(out, 8) { putLong(value) } }
            is Double -> {
                out.write(6)
                while (out.size() % 8 != 0) out.write(0)
                bytes(out, 8) { putDouble(value) }
            }
            is String -> value.toByteArray().let { out.write(7); size(out, it.size); out.write(it) }
            is List<*> -> { out.write(12); size(out, value.size); value.forEach { write(out, it) } }
            is Map<*, *> -> { out.write(13); size(out, value.size); value.forEach { (k, v) -> write(out, k); write(out, v) } }
            is j0_2 -> { out.write(129); write(out, value.ordinal) }
            else -> throw IllegalArgumentException("Unsupported value: $value")
        }
    }

    private fun read(b: ByteBuffer): Any? = when (val type = b.get().toInt() and 0xff) {
        0 -> null
        1 -> true
        2 -> false
        3 -> b.int
        4 -> b.long
        6 -> { b.position((b.position() + 7) and 7.inv()); b.double }
        7 -> String(ByteArray(size(b)).also { b.get(it) })
        12 -> MutableList(size(b)) { read(b) }
        13 -> HashMap<Any?, Any?>().also { map -> repeat(size(b)) { map[read(b)] = read(b) } }
        129 -> j0_2.values()[read(b) as Int]
        else -> throw IllegalArgumentException("Message corrupted: type $type")
    }

    companion object {
        @JvmField val a = f0_2()
    }
}
