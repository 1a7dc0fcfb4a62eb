package player

/** Audio attributes of the playback. */
class Attributes(@JvmField val usage: Int, @JvmField val contentType: Int)
