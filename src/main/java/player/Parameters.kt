package player

/** Playback speed and pitch. */
class Parameters(@JvmField val speed: Float, @JvmField val pitch: Float)
