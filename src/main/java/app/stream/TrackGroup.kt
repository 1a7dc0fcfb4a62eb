package app.stream

/** A group of tracks of one [type] (audio, video, text, ...). */
class TrackGroup(@JvmField val type: Int)
