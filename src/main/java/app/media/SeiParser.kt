/*
 * Scans SEI data for ATSC or DirecTV caption user data and copies the caption bytes to every
 * caption track. consume reads each message's type and size, checks the user-data header, and
 * passes matching messages to consumeAll, which writes each output one key-frame sample at timeUs.
 */
package app.media

import app.media.util.ParsableBuffer
import extractor.TrackOutput

/**
 * Caption data (CEA-608/708 cc_data) carried in a video's SEI messages, written to caption tracks
 * as one key-frame sample per output.
 */
object SeiParser {
    private const val PAYLOAD_TYPE_USER_DATA = 4
    private const val COUNTRY_US = 0xB5
    private const val PROVIDER_ATSC = 0x31
    private const val PROVIDER_DIRECTV = 0x2F
    private const val USER_ID_GA94 = 0x47413934
    private const val USER_DATA_CC = 3

    /** Reads the SEI messages of [sei] and writes the caption data of each one that carries it. */
    @JvmStatic
    fun consume(timeUs: Long, sei: ParsableBuffer, outputs: Array<TrackOutput>) {
        // Stops when fewer than two bytes remain, which is the least that a type and a size can
        // take.
        while (sei.bytesLeft() > 1) {
            val type = readSeiValue(sei)
            val size = readSeiValue(sei)
            val end = sei.position + size
            // A size of -1 (the data ran out) or a size past the end of the buffer ends the whole
            // scan, not just this message.
            if (size < 0 || size > sei.bytesLeft()) {
                return
            }
            // Eight bytes cover the longest header read below: country, two provider bytes, four
            // user id bytes and the data type.
            if (type == PAYLOAD_TYPE_USER_DATA && size >= 8) {
                val country = sei.readUnsignedByte()
                val provider = sei.readUnsignedByte() shl 8 or sei.readUnsignedByte()
                val userId = if (provider == PROVIDER_ATSC) sei.readInt() else 0
                val dataType = sei.readUnsignedByte()
                if (provider == PROVIDER_DIRECTV) sei.skipBytes(1)
                val captions = country == COUNTRY_US && dataType == USER_DATA_CC &&
                    (provider == PROVIDER_DIRECTV || provider == PROVIDER_ATSC && userId == USER_ID_GA94)
                if (captions) consumeAll(timeUs, sei, outputs)
            }
            // Jumps to the end of the message whatever was read, so both the caption path and
            // unmatched headers resume at the next message.
            sei.setPosition(end)
        }
    }

    /** Writes the cc_data at [data]'s position (flags, count, em_data, then 3 bytes a pair) to each output. */
    @JvmStatic
    fun consumeAll(timeUs: Long, data: ParsableBuffer, outputs: Array<TrackOutput>) {
        val flags = data.readUnsignedByte()
        if (flags and 0x40 == 0) return
        data.skipBytes(1)
        // The low five bits give the pair count. For example, flags 0x43 has 0x40 set and gives 3
        // pairs, which is 9 bytes.
        val length = (flags and 0x1F) * 3
        val start = data.position
        for (output in outputs) {
            // The position is rewound for each output, so every track receives the same bytes.
            data.setPosition(start)
            output.sampleData(data, length)
            output.sampleMetadata(timeUs, TrackOutput.FLAG_KEY_FRAME, length, 0)
        }
    }

    /** A value coded as 0xFF bytes (255 each) and a last byte below 0xFF; -1 when the data ends first. */
    private fun readSeiValue(data: ParsableBuffer): Int {
        var value = 0
        while (data.bytesLeft() > 0) {
            val b = data.readUnsignedByte()
            // For example, the bytes FF FF 05 give 255 + 255 + 5 = 515.
            value += b
            if (b != 0xFF) return value
        }
        return -1
    }
}
