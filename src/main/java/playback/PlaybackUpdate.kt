package playback

/** An update from a renderer to its listener. */
class PlaybackUpdate
