package app.media

/** The frames of a clip taken at [rate] frames a second: [frameCount] of them, numbered from 0. */
class FrameIndex(@JvmField val rate: Long, @JvmField val frameCount: Int)
