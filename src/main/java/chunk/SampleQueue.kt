/*
 * Gathers one track's sample bytes into a single growing buffer and each sample's time into a
 * parallel list, acting as the TrackOutput that sample data and metadata calls arrive at.
 */
package chunk

import common.ParsableByteArray
import extractor.TrackOutput
import java.io.ByteArrayOutputStream

/** The samples of one track of a chunk: their bytes in order, and each sample's time. */
class SampleQueue : TrackOutput {
    @JvmField val bytes = ByteArrayOutputStream()
    @JvmField val timesUs = ArrayList<Long>()

    override fun sampleData(data: ParsableByteArray, length: Int) {
        // Copies from the reader's current position, then skips, so the next call continues right
        // after these bytes.
        bytes.write(data.data, data.position, length)
        data.skipBytes(length)
    }

    override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int) {
        // Only the time is kept; flags, size and offset are not recorded.
        timesUs.add(timeUs)
    }
}
