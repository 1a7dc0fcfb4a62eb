package app.dispatch

/** Hands the callback and its executor to an audio stream. */
class AudioStreamHolder(val stream: AudioStream)
