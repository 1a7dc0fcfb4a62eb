package player

/** The media's metadata. */
class Metadata(@JvmField val title: String?)
