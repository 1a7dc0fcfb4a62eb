package text

/** The captions shown at one time. */
class Captions(@JvmField val cues: List<CharSequence>)
