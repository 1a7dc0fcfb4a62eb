package app.media.sei

import extractor.TrackOutput

/** The caption tracks that a video's SEI caption data goes to. */
class SeiTarget(@JvmField val outputs: Array<TrackOutput>)
