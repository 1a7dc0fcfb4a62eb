package channel

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer

/** The binary method codec: null, booleans, Int, Long, Double, String, ByteArray, DoubleArray, lists and maps. */
object BinaryCodec : MethodCodec() {
    override fun encodeList(list: List<Any?>): ByteBuffer {
        val bytes = ByteArrayOutputStream()
        write(DataOutputStream(bytes), list)
        return ByteBuffer.wrap(bytes.toByteArray())
    }

    override fun decodeList(message: ByteBuffer): List<Any?> {
        val bytes = ByteArray(message.remaining())
        message.get(bytes)
        return read(DataInputStream(ByteArrayInputStream(bytes))) as List<Any?>
    }

    private fun write(out: DataOutputStream, value: Any?) {
        when (value) {
            null -> out.write(0)
            true -> out.write(1)
            false -> out.write(2)
            is Int -> { out.write(3); out.writeInt(value) }
            is Long -> { out.write(4); out.writeLong(value) }
            is Double -> { out.write(5); out.writeDouble(value) }
            is String -> { out.write(6); out.writeUTF(value) }
            is ByteArray -> { out.write(7); out.writeInt(value.size); out.write(value) }
            is DoubleArray -> { out.write(8); out.writeInt(value.size); value.forEach(out::writeDouble) }
            is List<*> -> { out.write(9); out.writeInt(value.size); value.forEach { write(out, it) } }
            is Map<*, *> -> { out.write(10); out.writeInt(value.size); value.forEach { (k, v) -> write(out, k); write(out, v) } }
            else -> throw IllegalArgumentException("Unsupported value: $value")
        }
    }

    private fun read(input: DataInputStream): Any? = when (val type = input.read()) {
        0 -> null
        1 -> true
        2 -> false
        3 -> input.readInt()
        4 -> input.readLong()
        5 -> input.readDouble()
        6 -> input.readUTF()
        7 -> ByteArray(input.readInt()).also(input::readFully)
        8 -> DoubleArray(input.readInt()) { input.readDouble() }
        9 -> List(input.readInt()) { read(input) }
        10 -> HashMap<Any?, Any?>().also { map -> repeat(input.readInt()) { map[read(input)] = read(input) } }
        else -> throw IllegalArgumentException("Message corrupted: type $type")
    }
}
