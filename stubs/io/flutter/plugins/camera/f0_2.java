// Stand-in for the camera plugin's pigeon codec over Flutter's standard message encoding (little endian).
package io.flutter.plugins.camera;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tags: 0 null, 1 true, 2 false, 3 int, 4 long, 6 double (8-aligned), 7 UTF-8 string, 8 bytes,
 * 11 doubles (size, then 8-aligned), 12 list, 13 map; 129 j0_2, 130 q0_2, 131 n0_2 (each its ordinal), 132 o0_2 (a list of its fields).
 * Sizes take one byte below 254, else 254 and two bytes, or 255 and four.
 */
public final class f0_2 implements shared.MessageCodec {

    public static final f0_2 a = new f0_2();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, message);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object value = readValue(message);
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    public void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(3);
            writeLittleEndian(out, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            out.write(4);
            writeLittleEndian(out, (Long) value, 8);
        } else if (value instanceof Double || value instanceof Float) {
            out.write(6);
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            writeLittleEndian(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof String) {
            out.write(7);
            writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            out.write(8);
            writeBytes(out, (byte[]) value);
        } else if (value instanceof double[]) {
            out.write(11);
            writeSize(out, ((double[]) value).length);
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            for (double d : (double[]) value) {
                writeLittleEndian(out, Double.doubleToLongBits(d), 8);
            }
        } else if (value instanceof List) {
            out.write(12);
            writeSize(out, ((List<?>) value).size());
            for (Object item : (List<?>) value) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.write(13);
            writeSize(out, ((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else if (value instanceof j0_2 || value instanceof q0_2 || value instanceof n0_2) {
            out.write(value instanceof j0_2 ? 129 : value instanceof q0_2 ? 130 : 131);
            writeValue(out, ((Enum<?>) value).ordinal());
        } else if (value instanceof o0_2) {
            o0_2 settings = (o0_2) value;
            out.write(132);
            List<Object> fields = new ArrayList<>();
            fields.add(settings.a);
            fields.add(settings.b);
            fields.add(settings.c);
            fields.add(settings.d);
            fields.add(settings.e);
            writeValue(out, fields);
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    public Object readValue(ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        int type = buffer.get() & 0xff;
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 6:
                while (buffer.position() % 8 != 0) {
                    buffer.get();
                }
                return buffer.getDouble();
            case 7:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case 8:
                return readBytes(buffer);
            case 11: {
                double[] doubles = new double[readSize(buffer)];
                while (buffer.position() % 8 != 0) {
                    buffer.get();
                }
                for (int i = 0; i < doubles.length; i++) {
                    doubles[i] = buffer.getDouble();
                }
                return doubles;
            }
            case 12: {
                int size = readSize(buffer);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case 13: {
                int size = readSize(buffer);
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            case 129:
            case 130:
            case 131: {
                Object index = readValue(buffer);
                if (index == null) {
                    return null;
                }
                Enum<?>[] values = type == 129 ? j0_2.values() : type == 130 ? q0_2.values() : n0_2.values();
                return values[((Number) index).intValue()];
            }
            case 132: {
                List<?> fields = (List<?>) readValue(buffer);
                return new o0_2((q0_2) fields.get(0), toLong(fields.get(1)), toLong(fields.get(2)), toLong(fields.get(3)), (Boolean) fields.get(4));
            }
            // Tags 5, 9, 10 and 14, which Flutter's standard codec reads, are reported as
            // corrupted messages in this stub.
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static Long toLong(Object value) {
        return value == null ? null : ((Number) value).longValue();
    }

    private static void writeLittleEndian(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    private static void writeSize(ByteArrayOutputStream out, int size) {
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            writeLittleEndian(out, size, 2);
        } else {
            out.write(255);
            writeLittleEndian(out, size, 4);
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        writeSize(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static int readSize(ByteBuffer buffer) {
        int value = buffer.get() & 0xff;
        if (value < 254) {
            return value;
        }
        return value == 254 ? buffer.getChar() : buffer.getInt();
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[readSize(buffer)];
        buffer.get(bytes);
        return bytes;
    }
}
