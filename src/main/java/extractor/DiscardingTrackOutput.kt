package extractor

/** Takes a track's samples and keeps none. */
class DiscardingTrackOutput : TrackOutput
