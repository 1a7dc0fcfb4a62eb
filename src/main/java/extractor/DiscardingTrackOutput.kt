/*
 * Skips past each sample's bytes so the reader's position still advances, and ignores all
 * metadata.
 */
package extractor

import common.ParsableByteArray

/** Takes a track's samples and keeps none. */
class DiscardingTrackOutput : TrackOutput {
    override fun sampleData(data: ParsableByteArray, length: Int) = data.skipBytes(length)

    override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int) {}
}
