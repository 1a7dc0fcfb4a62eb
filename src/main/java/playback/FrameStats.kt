package playback

/** Video frames dropped and skipped in one report. */
class FrameStats(@JvmField val droppedFrames: Int, @JvmField val skippedFrames: Int)
