package player

/** The video size. */
class Dimensions(@JvmField val width: Int, @JvmField val height: Int)
