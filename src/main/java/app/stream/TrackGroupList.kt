package app.stream

/** The track groups a prepared stream exposes. */
class TrackGroupList(@JvmField val items: List<TrackGroup>)
