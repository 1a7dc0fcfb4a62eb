/*
 * Holds playback figures as public mutable fields that callers update directly; dimensions stays
 * null until a size is set.
 */
package analytics

import player.Dimensions

/** Playback statistics: video size and frame counts summed over reports. */
class StatsCollector {
    @JvmField var dimensions: Dimensions? = null
    @JvmField var droppedFrames = 0
    @JvmField var skippedFrames = 0
}
