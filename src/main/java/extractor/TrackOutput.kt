/*
 * FLAG_KEY_FRAME is the bit in sampleMetadata's flags that marks a key frame.
 */
package extractor

import common.ParsableByteArray

/** Where a track's samples go: the sample's bytes, then its time, flags, size and offset from the end of the data. */
interface TrackOutput {
    /**
     * Takes length bytes from data's current position.
     */
    fun sampleData(data: ParsableByteArray, length: Int)

    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int)

    companion object {
        const val FLAG_KEY_FRAME = 1
    }
}
